package com.viterbi.common.base;

/**
 * What a presenter may ask of its screen.
 */
public interface BaseView {

    void hideLoading();

    default void networkstateChange(boolean netState) {
    }
}
