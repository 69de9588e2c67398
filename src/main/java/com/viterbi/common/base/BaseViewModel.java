package com.viterbi.common.base;

/**
 * Marker of a screen's presenter.
 */
public interface BaseViewModel {
}
