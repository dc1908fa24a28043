package app.common.oa.data;

import android.text.TextUtils;

import com.calvera.oa.hainan.data.model.HistoryAuditRecords;
import com.calvera.oa.hainan.data.model.SignChiefVO;
import com.calvera.oa.hainan.vm.OAPostDocItemNextPointVm;
import com.calvera.oa.hainan.vm.OAPostDocItemProgressVm;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Turns the staff picked for a flow step between their transfer form (SignChiefVO, as JSON in
 * intents) and their row models, and approval records into progress rows.
 */
public class AuditorListUtils {

    /** Rows for the staff; each keeps its tick. */
    public static List<OAPostDocItemNextPointVm> toItemVmList(List<SignChiefVO> staff) {
        List<OAPostDocItemNextPointVm> vms = new ArrayList<>();
        if (staff != null) {
            for (SignChiefVO vo : staff) {
                OAPostDocItemNextPointVm vm = new OAPostDocItemNextPointVm(vo.getId(), vo.getName());
                vm.check.set(vo.getCheck());
                vms.add(vm);
            }
        }
        return vms;
    }

    public static List<OAPostDocItemNextPointVm> toNextPointVms(List<SignChiefVO> staff) {
        return toItemVmList(staff);
    }

    /** Rows for the staff a server list names (SignChiefVO items). */
    public static List<OAPostDocItemNextPointVm> toNextPoints(List staff) {
        List<SignChiefVO> list = new ArrayList<>();
        if (staff != null) {
            for (Object item : staff) {
                list.add((SignChiefVO) item);
            }
        }
        return toItemVmList(list);
    }

    /** The transfer form of the rows. */
    public static List<SignChiefVO> toSignChiefList(List<OAPostDocItemNextPointVm> vms) {
        List<SignChiefVO> list = new ArrayList<>();
        if (vms != null) {
            for (OAPostDocItemNextPointVm vm : vms) {
                SignChiefVO vo = new SignChiefVO();
                vo.setId(vm.id.get());
                vo.setName(vm.name.get());
                vo.setCheck(vm.check.get());
                list.add(vo);
            }
        }
        return list;
    }

    public static List<SignChiefVO> toSignChiefs(List<OAPostDocItemNextPointVm> vms) {
        return toSignChiefList(vms);
    }

    public static List<SignChiefVO> toModelList(List<OAPostDocItemNextPointVm> vms) {
        return toSignChiefList(vms);
    }

    /** One progress row per record: who, when, what they wrote; highlighted rows when asked. */
    public static List<OAPostDocItemProgressVm> toProgressItems(List<HistoryAuditRecords> records, boolean highlighted) {
        List<OAPostDocItemProgressVm> items = new ArrayList<>();
        if (records != null) {
            for (HistoryAuditRecords record : records) {
                OAPostDocItemProgressVm item = new OAPostDocItemProgressVm();
                item.handlerName.set(TextUtils.isEmpty(record.getBasicPersonName()) ? record.getFlowUserName() : record.getBasicPersonName());
                item.remark.set(record.getRemark());
                item.processTime.set(record.getCreateDate());
                item.highlighted.set(highlighted);
                items.add(item);
            }
        }
        return items;
    }

    /** The local copy of an attachment, or null when it has no path. */
    public static File getFile(String path) {
        return TextUtils.isEmpty(path) ? null : new File(path);
    }
}
