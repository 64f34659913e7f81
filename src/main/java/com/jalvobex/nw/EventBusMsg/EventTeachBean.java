/*
 * Carries one TeacherBean, fixed at construction and returned unchanged by the getter.
 */
package com.jalvobex.nw.EventBusMsg;

import com.jalvobex.nw.bean.TeacherBean;

public class EventTeachBean {

    private TeacherBean teacherBean;

    public EventTeachBean(TeacherBean teacherBean) {
        this.teacherBean = teacherBean;
    }

    public TeacherBean getTeacherBean() {
        return teacherBean;
    }
}
