/*
 * Hosts one fragment. onCreate sets the shared fragment layout through the toolbar-wrapping
 * setContentView, then initFragment places the subclass's createFragment result into the
 * container.
 */
package com.calvera.baseresource.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.calvera.baseresource.R;

public abstract class BaseFragmentActivity extends BaseActivity {

    public abstract Fragment createFragment();

    public void initFragment() {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // replace removes whatever sits in the container. createFragment is called on every
        // onCreate, so a recreated activity gets a new fragment instance, and commit applies the
        // change asynchronously.
        transaction.replace(R.id.base_fragment_container, createFragment());
        transaction.commit();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_fragment);
        initFragment();
    }

}
