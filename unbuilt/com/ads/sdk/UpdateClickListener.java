/*
 * Handles the two buttons of the update dialog. Both buttons clear the dialog-showing preference
 * and dismiss the prompter's dialog. Only the confirm button then starts the update, using the
 * prompter's updater and this listener's agent.
 */
package com.ads.sdk;

import com.quatatec.cleanking.ui.newclean.interfice.ClickListener;
import com.quatatec.cleanking.utils.update.listener.IUpdateAgent;

public class UpdateClickListener implements ClickListener {

    public final UpdateHelper.DefaultUpdatePrompter prompter;
    public final IUpdateAgent agent;

    public UpdateClickListener(UpdateHelper.DefaultUpdatePrompter defaultUpdatePrompter, IUpdateAgent agent) {
        prompter = defaultUpdatePrompter;
        this.agent = agent;
    }

    @Override
    public void cancelBtn() {
        UpdatePreferences.setUpdateDialogShowing(false);
        UpdateHelper.DefaultUpdatePrompter.getDialog(prompter).dismiss();
    }

    @Override
    public void clickOKBtn() {
        UpdatePreferences.setUpdateDialogShowing(false);
        UpdateHelper.DefaultUpdatePrompter.getDialog(prompter).dismiss();
        UpdateHelper.startUpdate(prompter.updater, agent);
    }
}
