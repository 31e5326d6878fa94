/*
 * Tells Dagger to satisfy any request for the contract's Model with BindPhoneManualModel, which
 * Dagger must be able to construct itself.
 */
package com.quatatec.cleanking.ui.login.di.module;

import com.quatatec.cleanking.ui.login.contract.BindPhoneManualContract;
import com.quatatec.cleanking.ui.login.model.BindPhoneManualModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class BindPhoneManualModule {

    @Binds
    abstract BindPhoneManualContract.Model bindModel(BindPhoneManualModel model);
}
