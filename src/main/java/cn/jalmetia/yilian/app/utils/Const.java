/*
 * Holds action names, used as broadcast actions such as PAY_FINISH.
 */
package cn.jalmetia.yilian.app.utils;

public interface Const {

    enum Action {
        PAY_FINISH
    }
}
