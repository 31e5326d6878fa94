/*
 * Declares a Dagger component that assembles an activity-scoped graph from BindPhoneModule plus
 * what AppComponent exposes, then injects members into BindPhoneActivity.
 */
package com.quatatec.cleanking.ui.login.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.quatatec.cleanking.ui.login.activity.BindPhoneActivity;
import com.quatatec.cleanking.ui.login.contract.BindPhoneContract;
import com.quatatec.cleanking.ui.login.di.module.BindPhoneModule;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity-scoped graph for BindPhoneActivity. build() needs both the view and the AppComponent,
 * which supplies the shared dependencies.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = BindPhoneModule.class)
public interface BindPhoneComponent {
    /**
     * Fills the activity's injected members from the graph built by the Builder below.
     */
    void inject(BindPhoneActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(BindPhoneContract.View view);

        Builder appComponent(AppComponent appComponent);

        BindPhoneComponent build();
    }
}
