/*
 * Wraps one countersign candidate as a signer id, name and checked flag for a list row, with a
 * listener for selection.
 */
package com.calvera.oa.hainan.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calvera.oa.hainan.data.model.SignChiefVO;

public class OACounterSignItemVM extends ViewModel {

    public MutableLiveData<String> signerId = new MutableLiveData<>();
    public MutableLiveData<String> signerName = new MutableLiveData<>();
    public MutableLiveData<Boolean> checked = new MutableLiveData<>();


    public OACounterSignItemVM(SignChiefVO vo) {
        bindSign(vo);
    }

    /**
     * vo must be non-null, and rebinding overwrites all three values. setValue requires the main
     * thread, which applies to the constructor as well.
     */
    public void bindSign(SignChiefVO vo) {
        this.signerId.setValue(vo.getId());
        this.signerName.setValue(vo.getName());
        this.checked.setValue(vo.getCheck());
    }


    public interface CounterSignItemListener {
        void onItemSelected(OACounterSignItemVM itemVM);
    }

}
