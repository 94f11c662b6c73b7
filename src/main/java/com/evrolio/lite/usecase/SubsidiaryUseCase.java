package com.evrolio.lite.usecase;

public interface SubsidiaryUseCase {
    Factory FACTORY = Factory.$$INSTANCE;

    /**
     * Takes no arguments and returns nothing, so callers get no feedback.
     */
    void openVibrate();

    static final class Factory {
        static final Factory $$INSTANCE = new Factory();

        private Factory() {}
    }
}
