package com.quatatec.plus.statistic.contract;

/** The task centre screen (UserTaskCenterActivity); TaskPresenter drives it. */
public interface UserTaskCenterContract {

    interface IView extends TaskContract.View {
    }
}
