/*
 * Sends the task centre's requests through ApiClient's task service, and subscribes each one to
 * its own callback holding this presenter. loadTaskList() and loadTaskRecord both call
 * getTaskList: the first sends only the session's customer id, the second a caller-given id, type
 * and entranceType. Claims go through submitTaskStatus to getTaskBonus, and loadEntranceConfig
 * queries getSignSwitch.
 */
package com.quatatec.plus.statistic.userpresenter;

import android.util.Log;

import com.quatatec.plus.statistic.contract.TaskContract;
import com.cybetra.yami.common.base.BasePresenter;
import com.cybetra.yami.common.http.ApiClient;
import com.cybetra.yami.common.utils.UserSessionManager;

import java.util.HashMap;

import okhttp3.RequestBody;

public class TaskPresenter extends BasePresenter<TaskContract.View> implements TaskContract.Presenter {

    public void loadTaskList() {
        HashMap<String, String> bodyMap = new HashMap<>();
        // The customer id comes from the session, not from a parameter, so it always follows the
        // current session.
        bodyMap.put("customerId", UserSessionManager.getCustomerId());
        RequestBody requestBody = ApiClient.createBody(bodyMap);
        subscribe(ApiClient.taskService().getTaskList(requestBody),
                new TaskListCallback(this));
    }

    /**
     * The task list's claim button: claims the reward of taskId for the tab's type (the name the
     * task centre calls submitTaskStatus by).
     */
    public void loadTaskList(String customerId, String taskId, int type, int entranceType) {
        submitTaskStatus(customerId, taskId, type, entranceType);
    }

    /**
     * Empty: no request is sent and the view is not updated.
     */
    @Override
    public void onTaskUpdate(String uid, String taskId, int status) {

    }

    @Override
    public void submitTaskStatus(String uid, String taskId, int status,int entranceType) {
        HashMap<String, String> bodyMap = new HashMap<>();
        bodyMap.put("customerId", uid);
        bodyMap.put("taskId", taskId);
        // status is sent under the key "type", so status 2 is sent as type "2".
        bodyMap.put("type", String.valueOf(status));
        bodyMap.put("entranceType", String.valueOf(entranceType));
        RequestBody requestBody = ApiClient.createBody(bodyMap);
        subscribe(ApiClient.taskService().getTaskBonus(requestBody),
                new TaskStatusCallback(this, taskId));
    }

    @Override
    public void loadEntranceConfig(String customerId, int entranceType) {
        HashMap<String, String> bodyMap = new HashMap<>();
        bodyMap.put("customerId", customerId);
        bodyMap.put("entranceType", String.valueOf(entranceType));
        RequestBody requestBody = ApiClient.createBody(bodyMap);
        subscribe(ApiClient.taskService().getSignSwitch(requestBody),
                new EntranceConfigCallback(this));

    }

    @Override
    public void loadTaskRecord(String customerId, int type, int entranceType) {
        // Same endpoint as loadTaskList(), but the reply goes to TaskRecordCallback instead of
        // TaskListCallback.
        HashMap<String, String> bodyMap = new HashMap<>();
        bodyMap.put("customerId", customerId);
        bodyMap.put("type", String.valueOf(type));
        bodyMap.put("entranceType", String.valueOf(entranceType));
        RequestBody requestBody = ApiClient.createBody(bodyMap);
        Log.i("test","body="+requestBody);
        subscribe(ApiClient.taskService().getTaskList(requestBody),
                new TaskRecordCallback(this));
    }
}
