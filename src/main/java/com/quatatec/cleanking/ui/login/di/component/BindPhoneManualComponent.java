/*
 * Dagger component for the bind-phone screen. It injects BindPhoneManualActivity within activity
 * scope, with the app-wide AppComponent as a dependency and BindPhoneManualModule as its module.
 */
package com.quatatec.cleanking.ui.login.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.quatatec.cleanking.ui.login.activity.BindPhoneManualActivity;
import com.quatatec.cleanking.ui.login.contract.BindPhoneManualContract;
import com.quatatec.cleanking.ui.login.di.module.BindPhoneManualModule;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = BindPhoneManualModule.class)
public interface BindPhoneManualComponent {
    void inject(BindPhoneManualActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(BindPhoneManualContract.View view);

        Builder appComponent(AppComponent appComponent);

        BindPhoneManualComponent build();
    }
}
