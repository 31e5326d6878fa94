/*
 * Builder collects the texts, package name, mode, icon and listener; the dialog keeps that builder
 * and reads it only in onCreate. Setter calls made after build() but before the dialog is first
 * shown therefore still take effect. onCreate lays the dialog out without a title bar and falls
 * back to a generic APK icon. It wires each button to dismiss first and then call the listener:
 * cancel calls onCancel, and confirm calls onSure with the stored package name.
 */
package com.ads.sdk;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.quatatec.cleanking.R;

/**
 * Asks to confirm uninstalling or ignoring an app: its icon, a title and two buttons, cancel on
 * the left, confirm on the right (red when it uninstalls). Either button closes the dialog.
 */
public class UninstallDialog extends Dialog {

    /**
     * onSure receives whatever setPackageName stored, which is null if it was never called.
     */
    public interface OnUninstallAndIgnoreListener {
        void onSure(String pkgName);

        void onCancel();
    }

    private final Builder builder;

    /**
     * Private, so Builder.build() is the only way to create a dialog.
     */
    private UninstallDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView, because requesting a window feature after the
        // content is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_uninstall);
        ImageView icon = findViewById(R.id.dialog_icon);
        if (builder.appIcon != null) {
            icon.setImageDrawable(builder.appIcon);
        } else {
            // With no icon set, a generic APK drawable fills the slot.
            icon.setImageResource(R.drawable.clean_icon_apk);
        }
        TextView title = findViewById(R.id.dialog_title);
        title.setText(builder.title);
        TextView left = findViewById(R.id.dialog_left);
        left.setText(builder.leftText);
        left.setOnClickListener(v -> {
            // Dismiss runs before the callback, so a listener that opens another dialog finds this
            // one already closing.
            dismiss();
            if (builder.listener != null) {
                builder.listener.onCancel();
            }
        });
        TextView right = findViewById(R.id.dialog_right);
        right.setText(builder.rightText);
        // The accent color marks an ignore, and the warning color marks an uninstall.
        right.setTextColor(ContextCompat.getColor(getContext(), builder.ignoreMode ? R.color.accent : R.color.warning));
        right.setOnClickListener(v -> {
            dismiss();
            if (builder.listener != null) {
                builder.listener.onSure(builder.packageName);
            }
        });
    }

    /**
     * Setters return the builder for chaining. Unset fields stay null or false, which gives empty
     * texts, the fallback icon, uninstall styling and no callbacks.
     */
    public static class Builder {
        private final Context context;
        private String leftText;
        private String rightText;
        private String title;
        private String packageName;
        /**
         * True styles the confirm button as an ignore; false, the default, styles it as an
         * uninstall.
         */
        private boolean ignoreMode;
        private Drawable appIcon;
        private OnUninstallAndIgnoreListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setLeftText(String leftText) {
            this.leftText = leftText;
            return this;
        }

        public Builder setRightText(String rightText) {
            this.rightText = rightText;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setPackageName(String packageName) {
            this.packageName = packageName;
            return this;
        }

        public Builder setIgnoreMode(boolean ignoreMode) {
            this.ignoreMode = ignoreMode;
            return this;
        }

        public Builder setAppIcon(Drawable appIcon) {
            this.appIcon = appIcon;
            return this;
        }

        public Builder setListener(OnUninstallAndIgnoreListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Each call makes a new dialog around this same builder, so later setter calls reach every
         * dialog built from it that has not yet been created.
         */
        public UninstallDialog build() {
            return new UninstallDialog(this);
        }
    }
}
