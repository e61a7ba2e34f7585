/*
 * Popup window that lists caller-supplied items in a RecyclerView and reports the one tapped. The
 * constructor inflates the content, binds the list and cancel button, fills the adapter with the
 * list and wires the clicks: tapping an item calls the listener and then dismisses, while cancel
 * only dismisses. onDismiss then drops the context and listener, so a dismissed instance reports
 * no further selections. Items must extend PopupItem, which pairs a display name with an optional
 * extra object.
 */
package com.cybetra.yami.ui.user.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cybetra.yami.R;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * 选择弹窗
 */
public class SelectPopupView<T extends SelectPopupView.PopupItem> extends BasePopupWindow {

    private Context context;
    private OnItemSelectedListener<T> listener;
    /**
     * Created as a field initializer, which runs after super(context) returns and before the rest
     * of the constructor body. This popup is passed to the adapter.
     */
    private BaseQuickAdapter<T, BaseViewHolder> adapter = new UserIdentityAdapter(this, R.layout.item_room_user_identity_manager);

    /**
     * Stays -1 unless the four-argument constructor gets a non-negative index. For example,
     * passing -5 leaves it at -1.
     */
    int selectedIndex = -1; // 选中index.
    
    @BindView(R.id.rv_time_length)
    RecyclerView mRvTimeLength;
    @BindView(com.hhd.qmgame.R.id.tv_cancel)
    TextView tvCancel;

    public SelectPopupView(Context context, List<T> itemList, OnItemSelectedListener<T> listener) {
        this(context, itemList, listener, -1);
    }



    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_select_popuwindow_layout);
    }

    public SelectPopupView(Context context, List<T> itemList, OnItemSelectedListener<T> listener, int selectedIndex) {
        super(context);
        // With a null or empty list the constructor returns right after super, so no content view
        // is set, nothing is bound and the listener stays null.
        if(itemList == null || itemList.isEmpty()){
            return;
        }

        this.context = context;
        this.listener = listener;
        if(selectedIndex >= 0) {
            this.selectedIndex = selectedIndex;
        }

        setContentView(onCreateContentView());
        ButterKnife.bind(this, getContentView());
        mRvTimeLength.setLayoutManager(new LinearLayoutManager(this.context));
        mRvTimeLength.setAdapter(adapter);
        adapter.setNewData(itemList);
        // The listener gets the item at the tapped position from the caller's list, then dismiss()
        // runs whether or not a listener is set.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (this.listener != null) {
                this.listener.onItemSelected(itemList.get(position));
            }
            dismiss();
        });
        tvCancel.setOnClickListener(view -> dismiss());

    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        this.context = null;
        this.listener = null;
    }

    public static interface OnItemSelectedListener<T> {
        void onItemSelected(T item);
    }

    public static class PopupItem{
        private String name;
        private Object extra;

        public PopupItem(String name, Object extra) {
            this.name = name;
            this.extra = extra;
        }

        /**
         * Leaves extra null.
         */
        public PopupItem(String name) {
            this.name = name;
        }

        public String getName(){
            return this.name;
        }

        public Object getExtra() {
            return this.extra;
        }
    }
}
