/*
 * Row states a TaskViewModel can carry; DEFAULT unless set otherwise.
 */
package com.evdano.moysklad.mobile.view.tasks.viewmodel

enum class ViewModelType {
    DEFAULT,
    ERROR,
    IN_PROGRESS_CANCELABLE
}
