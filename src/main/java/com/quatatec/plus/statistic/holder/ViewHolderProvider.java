/*
 * Factory interface supplying ViewHolderBinder instances through createHolder.
 */
package com.quatatec.plus.statistic.holder;

public interface ViewHolderProvider<VH extends ViewHolderBinder> {

    VH createHolder();

}
