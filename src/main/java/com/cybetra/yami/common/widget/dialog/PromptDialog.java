/*
 * Builds a centred message dialog in code, with no layout file. The Builder stores text, resource
 * ids for colours, sizes and paddings, and two button specs. build() turns these into a vertical
 * card of TextViews inside a new PromptDialog, and fills any resource id left at 0 with a default.
 * The window is widened and made transparent only in show(), so callers get the dialog from
 * build() or create() and then call show() or showDialog(). Every setter returns the same Builder,
 * so calls chain, and a later setter overwrites an earlier one for the same slot.
 */
package com.cybetra.yami.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.cybetra.yami.R;

/**
 * The app's prompt dialog: an optional title, a message and one or two buttons, centred, on a
 * white card. Built with PromptDialog.builder(context) (also with and create) and the Builder's
 * setters; several setters stand for the same thing under the names the screens use (content and
 * message; positive, confirm and right; negative, cancel and left). Each button calls its
 * listener; the listener closes the dialog.
 */
public class PromptDialog extends Dialog {

    /**
     * Package-private, so dialogs come from the Builder, which also supplies the content view; the
     * custom_dialog style sets the window's theme.
     */
    PromptDialog(Context context) {
        super(context, R.style.custom_dialog);
    }

    /**
     * builder, with and create(Context) are the same factory; each returns a fresh Builder with
     * default settings.
     */
    public static Builder builder(Context context) {
        return new Builder(context);
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static Builder create(Context context) {
        return new Builder(context);
    }

    /**
     * Same as show(), for callers that use this name.
     */
    public void showDialog() {
        show();
    }

    @Override
    public void show() {
        // The window settings come after super.show(). The background is cleared so that only the
        // card's rounded white drawable shows. The width is fixed at 80% of the screen, e.g. a
        // 1080 px wide screen gives 864 px, and the height follows the content.
        super.show();
        if (getWindow() != null) {
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            getWindow().setLayout((int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8f),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /** One button: its text, listener and style (text size, background colour, text colour). */
    static class ButtonSpec {
        /**
         * Null text means the button is not added at all; an empty string still adds a button.
         */
        String text;
        /**
         * A null listener makes the button dismiss the dialog; a non-null listener is called
         * instead, and the dialog stays open unless the listener dismisses it.
         */
        DialogInterface.OnClickListener listener;
        /**
         * sizeRes, backgroundRes and textColorRes are resource ids; 0 means the defaults in
         * addButton (dimen_16sp, color_FF5D00, white).
         */
        int sizeRes;
        int backgroundRes;
        int textColorRes;
        boolean bold;
    }

    public static class Builder {
        private final Context context;
        private String title;
        /**
         * Resource ids for the title; 0 picks color_111111 and dimen_18sp in build().
         */
        private int titleColorRes;
        private int titleSizeRes;
        private CharSequence content;
        /**
         * 0 picks color_262626, and a contentSizeRes of 0 picks dimen_16sp.
         */
        private int contentColorRes;
        private int contentSizeRes;
        private boolean contentBold;
        /**
         * Four dimension resource ids (left, top, right, bottom), not pixels; null means 16dp on
         * every side.
         */
        private int[] contentPaddingRes;
        private int contentGravity = Gravity.CENTER;
        /**
         * Back-key cancel; it also gates the outside-touch flag in build().
         */
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;
        /**
         * positive is drawn on the right and negative on the left; both specs are shared by every
         * dialog this Builder builds.
         */
        private final ButtonSpec positive = new ButtonSpec();
        private final ButtonSpec negative = new ButtonSpec();

        Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * setTitle(String) on its own leaves a colour and size set earlier untouched.
         */
        public Builder setTitle(String title, int colorRes, int sizeRes) {
            this.title = title;
            this.titleColorRes = colorRes;
            this.titleSizeRes = sizeRes;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Takes effect only while cancelable is true; see build().
         */
        public Builder setCanceledOnTouchOutside(boolean cancel) {
            this.canceledOnTouchOutside = cancel;
            return this;
        }

        /** The buttons' listeners close the dialog themselves, so there is nothing to switch off. */
        public Builder setAutoDismiss(boolean autoDismiss) {
            // The argument is not stored and changes nothing in build().
            return this;
        }

        /** The message; HTML font tags are shown as formatted text. */
        public Builder setContent(CharSequence content, int colorRes, int sizeRes) {
            // This overload does not reset contentBold, so a bold flag from an earlier call stays.
            this.content = content;
            this.contentColorRes = colorRes;
            this.contentSizeRes = sizeRes;
            return this;
        }

        /** The message, bold when bold is true. */
        public Builder setContent(boolean bold, CharSequence content, int colorRes, int sizeRes) {
            this.contentBold = bold;
            return setContent(content, colorRes, sizeRes);
        }

        /**
         * Alias of setContent for screens that call the text a message.
         */
        public Builder setMessage(CharSequence content, int colorRes, int sizeRes) {
            return setContent(content, colorRes, sizeRes);
        }

        public Builder setContentPadding(int leftRes, int topRes, int rightRes, int bottomRes) {
            // Stored as resource ids and resolved with px() only in build().
            this.contentPaddingRes = new int[]{leftRes, topRes, rightRes, bottomRes};
            return this;
        }

        public Builder setMessagePadding(int leftRes, int topRes, int rightRes, int bottomRes) {
            return setContentPadding(leftRes, topRes, rightRes, bottomRes);
        }

        public Builder setContentGravity(int gravity) {
            this.contentGravity = gravity;
            return this;
        }

        public Builder setMessageGravity(int gravity) {
            return setContentGravity(gravity);
        }

        /**
         * Backs every style alias of one side; the six positive and four negative style methods
         * differ only in name.
         */
        private Builder style(ButtonSpec spec, int sizeRes, int backgroundRes, int textColorRes) {
            spec.sizeRes = sizeRes;
            spec.backgroundRes = backgroundRes;
            spec.textColorRes = textColorRes;
            return this;
        }

        /**
         * Backs every text and listener setter; whichever alias is called last wins for that side.
         */
        private Builder button(ButtonSpec spec, String text, DialogInterface.OnClickListener listener) {
            spec.text = text;
            spec.listener = listener;
            return this;
        }

        // ---- the right (positive) button, or the only one ----

        public Builder setPositiveStyle(int sizeRes, int backgroundRes, int textColorRes) {
            return style(positive, sizeRes, backgroundRes, textColorRes);
        }

        public Builder setPositiveButtonStyle(int sizeRes, int backgroundRes, int textColorRes) {
            return style(positive, sizeRes, backgroundRes, textColorRes);
        }

        public Builder setConfirmStyle(int sizeRes, int backgroundRes, int textColorRes) {
            return style(positive, sizeRes, backgroundRes, textColorRes);
        }

        public Builder setRightButtonStyle(int sizeRes, int backgroundRes, int textColorRes) {
            return style(positive, sizeRes, backgroundRes, textColorRes);
        }

        public Builder setSingleButtonStyle(int sizeRes, int backgroundRes, int textColorRes) {
            return style(positive, sizeRes, backgroundRes, textColorRes);
        }

        public Builder setButtonStyle(int sizeRes, int backgroundRes, int textColorRes) {
            return style(positive, sizeRes, backgroundRes, textColorRes);
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            return button(positive, text, listener);
        }

        public Builder setConfirmButton(String text, DialogInterface.OnClickListener listener) {
            return button(positive, text, listener);
        }

        public Builder setSingleButton(String text, DialogInterface.OnClickListener listener) {
            return button(positive, text, listener);
        }

        /** The right button; its text is bold when bold is true. */
        public Builder setRightButton(boolean bold, String text, DialogInterface.OnClickListener listener) {
            // The flag stays set for later positive setters, since setPositiveButton and the
            // others never clear it.
            positive.bold = bold;
            return button(positive, text, listener);
        }

        // ---- the left (negative) button ----

        public Builder setNegativeStyle(int sizeRes, int backgroundRes, int textColorRes) {
            return style(negative, sizeRes, backgroundRes, textColorRes);
        }

        public Builder setCancelStyle(int sizeRes, int backgroundRes, int textColorRes) {
            return style(negative, sizeRes, backgroundRes, textColorRes);
        }

        public Builder setLeftButtonStyle(int sizeRes, int backgroundRes, int textColorRes) {
            return style(negative, sizeRes, backgroundRes, textColorRes);
        }

        public Builder setNegativeButtonStyle(int sizeRes, int backgroundRes, int textColorRes) {
            return style(negative, sizeRes, backgroundRes, textColorRes);
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            return button(negative, text, listener);
        }

        public Builder setCancelButton(String text, DialogInterface.OnClickListener listener) {
            return button(negative, text, listener);
        }

        public Builder setLeftButton(String text, DialogInterface.OnClickListener listener) {
            return button(negative, text, listener);
        }

        public PromptDialog build() {
            // Each call makes a new dialog and new views, so one Builder can produce several
            // dialogs.
            final PromptDialog dialog = new PromptDialog(context);
            dialog.setCancelable(cancelable);
            // Dialog.setCanceledOnTouchOutside(true) also turns cancelable back on, so the &&
            // keeps setCancelable(false) in force: with cancelable false and
            // canceledOnTouchOutside true, false is passed.
            dialog.setCanceledOnTouchOutside(cancelable && canceledOnTouchOutside);
            LinearLayout card = new LinearLayout(context);
            card.setOrientation(LinearLayout.VERTICAL);
            GradientDrawable background = new GradientDrawable();
            background.setColor(ContextCompat.getColor(context, R.color.white));
            // Visible because show() clears the window background; the buttons use the same
            // radius.
            background.setCornerRadius(px(R.dimen.dimen_16dp));
            card.setBackground(background);
            // A null or empty title adds no title view, and the content becomes the first row.
            if (!TextUtils.isEmpty(title)) {
                TextView titleView = text(title, titleColorRes != 0 ? titleColorRes : R.color.color_111111,
                        titleSizeRes != 0 ? titleSizeRes : R.dimen.dimen_18sp);
                titleView.setTypeface(Typeface.DEFAULT_BOLD);
                titleView.setGravity(Gravity.CENTER);
                int pad = px(R.dimen.dimen_16dp);
                // No bottom padding; the content's own top padding gives the gap below the title.
                titleView.setPadding(pad, pad, pad, 0);
                card.addView(titleView);
            }
            if (content != null) {
                // Only text containing "<font" goes through Html.fromHtml. That path works on
                // toString(), so spans already on a CharSequence are lost there; any other text is
                // shown as passed, spans included.
                CharSequence shown = content.toString().contains("<font") ? Html.fromHtml(content.toString()) : content;
                TextView contentView = text(shown, contentColorRes != 0 ? contentColorRes : R.color.color_262626,
                        contentSizeRes != 0 ? contentSizeRes : R.dimen.dimen_16sp);
                if (contentBold) {
                    contentView.setTypeface(Typeface.DEFAULT_BOLD);
                }
                // CENTER unless setContentGravity or setMessageGravity changed it.
                contentView.setGravity(contentGravity);
                int pad = px(R.dimen.dimen_16dp);
                if (contentPaddingRes != null) {
                    contentView.setPadding(px(contentPaddingRes[0]), px(contentPaddingRes[1]), px(contentPaddingRes[2]), px(contentPaddingRes[3]));
                } else {
                    contentView.setPadding(pad, pad, pad, pad);
                }
                card.addView(contentView);
            }
            // The row is added even with no buttons, as an empty view at the bottom.
            LinearLayout buttons = new LinearLayout(context);
            buttons.setOrientation(LinearLayout.HORIZONTAL);
            // Negative goes first so it lands on the left. A side whose text is null is skipped,
            // and the other button then takes the whole row.
            addButton(dialog, buttons, negative, DialogInterface.BUTTON_NEGATIVE);
            addButton(dialog, buttons, positive, DialogInterface.BUTTON_POSITIVE);
            card.addView(buttons);
            dialog.setContentView(card);
            return dialog;
        }

        public PromptDialog create() {
            return build();
        }

        private void addButton(PromptDialog dialog, LinearLayout row, ButtonSpec spec, int which) {
            if (spec.text == null) {
                return;
            }
            TextView button = text(spec.text, spec.textColorRes != 0 ? spec.textColorRes : R.color.white,
                    spec.sizeRes != 0 ? spec.sizeRes : R.dimen.dimen_16sp);
            button.setGravity(Gravity.CENTER);
            if (spec.bold) {
                button.setTypeface(Typeface.DEFAULT_BOLD);
            }
            int pad = px(R.dimen.dimen_16dp);
            // Vertical padding is half the horizontal: 16dp at the sides, 8dp at top and bottom.
            button.setPadding(pad, pad / 2, pad, pad / 2);
            GradientDrawable background = new GradientDrawable();
            background.setColor(ContextCompat.getColor(context, spec.backgroundRes != 0 ? spec.backgroundRes : R.color.color_FF5D00));
            background.setCornerRadius(px(R.dimen.dimen_16dp));
            button.setBackground(background);
            // spec is read at tap time, so a setter called on the Builder after build() changes
            // the listener of an already built dialog's button.
            button.setOnClickListener(v -> {
                if (spec.listener != null) {
                    // which is BUTTON_NEGATIVE or BUTTON_POSITIVE, so one listener can serve both
                    // buttons.
                    spec.listener.onClick(dialog, which);
                } else {
                    dialog.dismiss();
                }
            });
            // Width 0 with weight 1: two buttons split the row evenly, and a single one fills it.
            // The margins leave 16dp at the outer edges, 32dp between two buttons and 16dp below.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
            params.setMargins(pad, 0, pad, pad);
            row.addView(button, params);
        }

        private TextView text(CharSequence text, int colorRes, int sizeRes) {
            TextView view = new TextView(context);
            view.setText(text);
            view.setTextColor(ContextCompat.getColor(context, colorRes));
            // Size in pixels from getDimension, so sp and dp resources are already scaled and are
            // not scaled a second time.
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(sizeRes));
            return view;
        }

        private int px(int dimenRes) {
            // Rounds to whole pixels, giving at least 1 for a non-zero dimension.
            return context.getResources().getDimensionPixelSize(dimenRes);
        }
    }
}
