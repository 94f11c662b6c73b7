package com.evrolio.lite.base;

import com.evrolio.lite.base.model.SnackBarLabel;
import com.evrolio.lite.base.model.SnackBarModel;

import kotlinx.coroutines.flow.StateFlow;

public interface EvroLioLiteRepository {
    /**
     * FACTORY exposes the single Factory instance, which declares no members, so reaching it
     * through the interface gives callers nothing beyond that object.
     */
    Factory FACTORY = Factory.INSTANCE;

    StateFlow<SnackBarModel> getSnackbar();

    void setSnackBarMessage(String msg, SnackBarLabel label);

    StateFlow<Boolean> getOpenGiftStatus();

    void setOpenGiftStatus(boolean b);

    StateFlow<Boolean> getOpenDigGiftStatus();

    void setOpenDigGiftStatus(boolean b);

    StateFlow<Integer> getOpenDigGiftMultiple();

    void setOpenDigGiftMultiple(int multiple);

    /**
     * Read-only here: no setter is declared for this value.
     */
    StateFlow<String> getPnhoneNo();

    final class Factory {
        static final com.evrolio.lite.base.EvroLioLiteRepository.Factory INSTANCE = new com.evrolio.lite.base.EvroLioLiteRepository.Factory();

        private Factory() {
        }
    }

}
