/*
 * Gift record that can be passed between Android components as a Parcelable. writeToParcel writes
 * the nine fields, the Parcel constructor reads them back in exactly the same order, and CREATOR
 * lets the platform rebuild single objects and arrays.
 */
package com.cybetra.yami.ui.user.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.cybetra.yami.common.base.BaseBean;

public class ExchangeGiftBean extends BaseBean implements Parcelable {
    /**
     * Required by the Parcelable contract; newArray only allocates, leaving every slot null.
     */
    public static final Parcelable.Creator<ExchangeGiftBean> CREATOR = new Parcelable.Creator<ExchangeGiftBean>() {
        @Override
        public ExchangeGiftBean createFromParcel(Parcel source) {
            return new ExchangeGiftBean(source);
        }

        @Override
        public ExchangeGiftBean[] newArray(int size) {
            return new ExchangeGiftBean[size];
        }
    };

    public String id;   //ID(即礼物ID)
    public String picon;   //礼物图片url
    public String pname;   //礼物名称
    public int price;   //礼物价格
    public int lifetime;//有效期(比如 N天)
    public int limitStock;  //0:无限库存   其它:有限库存
    public int stock;//0:无库存  其它:实际库存，具体数值
    public int remnantStock;//有限库存时的剩余库存
    public String pdesc;//礼物描述,

    public ExchangeGiftBean() {}

    /**
     * Fields are written in the order id, picon, pname, price, lifetime, limitStock, stock,
     * remnantStock, pdesc; adding a field means adding it at the same position here and in the
     * reading constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.picon);
        dest.writeString(this.pname);
        dest.writeInt(this.price);
        dest.writeInt(this.lifetime);
        dest.writeInt(this.limitStock);
        dest.writeInt(this.stock);
        dest.writeInt(this.remnantStock);
        dest.writeString(this.pdesc);
    }

    /**
     * Reads must follow the writeToParcel order exactly; swapping two int reads, for example stock
     * before limitStock, would silently exchange their values.
     */
    protected ExchangeGiftBean(Parcel in) {
        this.id = in.readString();
        this.picon = in.readString();
        this.pname = in.readString();
        this.price = in.readInt();
        this.lifetime = in.readInt();
        this.limitStock = in.readInt();
        this.stock = in.readInt();
        this.remnantStock = in.readInt();
        this.pdesc = in.readString();
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
