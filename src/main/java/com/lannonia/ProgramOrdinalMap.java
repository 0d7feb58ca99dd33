package com.lannonia;

// Switch-case lookup table for the SettingKey constants.
final class ProgramOrdinalMap {
    /**
     * Indexed by constant minus 1. Cases 1 to 7 select channelLevels slots 0 to 6. A slot left at
     * 0 because its constant is missing falls to default in setChannel.
     */
    static final int[] ordinalMap = new int[SettingKey.values().length];

    static {
        try {
            ordinalMap[SettingKey.CHANNEL_0 - 1] = 1;
        } catch (NoSuchFieldError ignored) {

        }
        try {
            ordinalMap[SettingKey.CHANNEL_1 - 1] = 2;
        } catch (NoSuchFieldError ignored) {

        }
        try {
            ordinalMap[SettingKey.CHANNEL_2 - 1] = 3;
        } catch (NoSuchFieldError ignored) {

        }
        try {
            ordinalMap[SettingKey.CHANNEL_3 - 1] = 4;
        } catch (NoSuchFieldError ignored) {

        }
        try {
            ordinalMap[SettingKey.CHANNEL_4 - 1] = 5;
        } catch (NoSuchFieldError ignored) {

        }
        try {
            ordinalMap[SettingKey.CHANNEL_5 - 1] = 6;
        } catch (NoSuchFieldError ignored) {

        }
        try {
            ordinalMap[SettingKey.CHANNEL_6 - 1] = 7;
        } catch (NoSuchFieldError ignored) {

        }
    }
}
