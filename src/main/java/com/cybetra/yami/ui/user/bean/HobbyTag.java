/*
 * Public-field tag with an id, a name and a select flag that defaults to false.
 */
package com.cybetra.yami.ui.user.bean;

import com.cybetra.yami.common.base.BaseBean;

public class HobbyTag extends BaseBean {

    /**
     * id :
     * name :
     */

    public String id;
    public String name;
    public boolean select;
}
