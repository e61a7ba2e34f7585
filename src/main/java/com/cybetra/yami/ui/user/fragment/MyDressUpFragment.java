/*
 * Shows the user's owned dress-up items (head frames, cars, lights and bubbles) in a three-column
 * grid and handles toggling, previewing and applying them. Each setter hands the adapter a copy of
 * the given list, but the copy holds the same bean objects. The toggle methods change in-use flags
 * on those shared beans and then redraw. Head-frame and car lists are kept as fields so their
 * toggles can clear the other entries, while bubbles come from DressUpDataManager. Applying is
 * passed to the hosting MyDressUpActivity.
 */
package com.cybetra.yami.ui.user.fragment;

import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quatatec.plus.statistic.util.EventPoster;
import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BaseFragment2;
import com.cybetra.yami.common.utils.DressUpDataManager;
import com.cybetra.yami.ui.user.activity.MyDressUpActivity;
import com.cybetra.yami.ui.user.activity.PreviewDressUpActivity;
import com.cybetra.yami.ui.user.adapter.DressUpAdapter;
import com.cybetra.yami.ui.user.bean.MyDressListBean;

import java.util.ArrayList;
import java.util.List;

public class MyDressUpFragment extends BaseFragment2 {
    @BindView(R.id.rv_my_dress)
    RecyclerView mRvProduct;

    private DressUpAdapter adapter;

    /**
     * Lets toggleCarWearing walk the same car beans the adapter shows; set only by setCarList.
     */
    private List<MyDressListBean.MyCarBean> carList;


    @Override
    protected void loadData() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_dress_up_list;
    }

    @Override
    public void initViews() {
        GridLayoutManager gm = new GridLayoutManager(mContext, 3);
        mRvProduct.setLayoutManager(gm);
        // The adapter starts with no data; one of the setters below fills it.
        adapter = new DressUpAdapter(null, mContext);
        mRvProduct.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new MyDressClickListener(this));
    }

    @Override
    public void attachPresenter() {

    }

    public void loadBubbleList() {
        DressUpDataManager dressUpDataManager = DressUpDataManager.getInstance();
        // Copying the list keeps adapter edits out of the manager's list, while the bubble objects
        // stay shared, which toggleBubble relies on.
        List data = new ArrayList<>(dressUpDataManager.getBubbleList());
        adapter.setNewData(data);

    }

    public void toggleCarWearing(MyDressListBean.MyCarBean carBean) {
        // Makes the chosen car exclusive. A car with a matching vcarId flips its wearing state,
        // and every other car is set to not wearing; e.g. tapping a worn car leaves none worn.
        for (MyDressListBean.MyCarBean data : carList) {
            if (carBean.getVcarId() == data.getVcarId()) {
                if (data.isWearing()) {
                    data.setWearing(false);
                } else {
                    data.setWearing(true);
                }
            } else {
                data.setWearing(false);
            }
        }
        adapter.notifyDataSetChanged();
    }

    private List<MyDressListBean.MyHeadBean> headList;

    public void setHeadList(List<MyDressListBean.MyHeadBean> headList) {
        this.headList = headList;
        List data = new ArrayList<>(headList);
        adapter.setNewData(data);
    }

    public void setLightList(List<MyDressListBean.MyLightBean> lights) {
        List data = new ArrayList<>(lights);
        adapter.setNewData(data);
    }

    /**
     * 预览
     */
    void previewDressUp(MyDressListBean.MultiDressBean data) {
        // Head frames are previewed by posting an event with the frame URL. Cars open
        // PreviewDressUpActivity with the car id as a string, and other types do nothing.
        if (data != null) {
            if (data instanceof MyDressListBean.MyHeadBean) {
                EventPoster.post("SP_PREVIEW_MY_DRESS_UP_HEAD_FRAME", ((MyDressListBean.MyHeadBean) data).getHeadFrameUrl());
            } else if (data instanceof MyDressListBean.MyCarBean) {
                MyDressListBean.MyCarBean carBean = (MyDressListBean.MyCarBean) data;
                Intent active = new Intent(mContext, PreviewDressUpActivity.class);
                active.putExtra("carId", String.valueOf(carBean.getVcarId()));
                mContext.startActivity(active);
            }
        }
    }

    /**
     * 应用
     */
    void applyDress(MyDressListBean.MultiDressBean data) {
        // Each item type goes to its own apply method on the host. The cast assumes the host is
        // MyDressUpActivity, and nothing runs when data is null or no activity is attached.
        if (data != null) {
            if (data instanceof MyDressListBean.MyHeadBean) {
                if (getActivity() != null) {
                    ((MyDressUpActivity) getActivity()).applyHeadFrame((MyDressListBean.MyHeadBean) data);
                }
            } else if (data instanceof MyDressListBean.MyCarBean) {
                if (getActivity() != null) {
                    ((MyDressUpActivity) getActivity()).applyCar((MyDressListBean.MyCarBean) data);
                }
            } else if (data instanceof MyDressListBean.MyLightBean) {
                if (getActivity() != null) {
                    ((MyDressUpActivity) getActivity()).applyLight((MyDressListBean.MyLightBean) data);
                }
            } else if (data instanceof MyDressListBean.MyBubbleBean) {
                if (getActivity() != null) {
                    MyDressListBean.MyBubbleBean bean = (MyDressListBean.MyBubbleBean) data;
                    ((MyDressUpActivity) getActivity()).applyBubble(bean);
                }
            }
        }
    }

    /**
     * 更新气泡状态
     */
    public void toggleBubble(MyDressListBean.MyBubbleBean data) {
        if (data == null) {
            return;
        }
        // Turning a bubble on first clears the flag on every bubble the manager holds, so only
        // this one is in use. Tapping an in-use bubble just turns it off.
        if (data.getUseFlag() == 0) {
            List<MyDressListBean.MyBubbleBean> bubbleList = DressUpDataManager.getInstance().getBubbleList();
            if (bubbleList != null && !bubbleList.isEmpty()) {
                for (MyDressListBean.MyBubbleBean bubbleBean : bubbleList) {
                    bubbleBean.setUseFlag(0);
                }
            }
            data.setUseFlag(1);
        } else {
            data.setUseFlag(0);
        }
        adapter.notifyDataSetChanged();
    }

    public void setCarList(List<MyDressListBean.MyCarBean> carList) {
        this.carList = carList;
        List data = new ArrayList<>(carList);
        adapter.setNewData(data);
    }

    public void toggleHeadFrame(MyDressListBean.MyHeadBean data) {
        // Same exclusive toggle as cars, matched by customerHeadFrameId and using useFlag 1/0
        // instead of a boolean.
        for (MyDressListBean.MyHeadBean headData : headList) {
            if (data.getCustomerHeadFrameId() == headData.getCustomerHeadFrameId()) {
                if (headData.getUseFlag() == 0) {
                    headData.setUseFlag(1);
                } else {
                    headData.setUseFlag(0);
                }
            } else {
                headData.setUseFlag(0);
            }
        }
        adapter.notifyDataSetChanged();
    }

    public void toggleLight(MyDressListBean.MyLightBean data) {
        // Lights toggle on their own and other lights are left unchanged, so several can be on at
        // once.
        if (data.getUseFlag() == 0) {
            data.setUseFlag(1);
        } else {
            data.setUseFlag(0);
        }
        adapter.notifyDataSetChanged();
    }
}
