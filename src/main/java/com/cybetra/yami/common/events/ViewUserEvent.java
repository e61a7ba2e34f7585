package com.cybetra.yami.common.events;

/**
 * Open a user's card in the room: the bundle holds view_user_uid, view_customer_id, room_id and
 * login_manage_level.
 */
public class ViewUserEvent extends BundleEvent {
}
