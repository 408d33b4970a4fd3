/*
 * A plain carrier for one finished set of breach choices. XYLBlackBreachInfoChoseActivity fills
 * every field once a weight is picked and posts the object on RxBus. No field is checked or
 * defaulted here, so any string that is never set stays null and the int stays 0.
 */
package com.lornevio.teacher_xia.refactor.bean.event;

/**
 * <p>
 * 黑名单选择填写的信息
 * </p>
 */
public class XYLBlackInfoFillEvent {
    /**
     * Copied from the int "data" extra of the choosing activity. The same value is also passed to
     * its popup.
     */
    private int entrustOrAgent;
    private String breachContractType;
    private String breachContractSubType;
    private String breachContractBehavior;
    /**
     * Holds the display text of the chosen weight item. Level and handle below come from that same
     * item's getLevel() and getHandle().
     */
    private String breachWeight;
    private String breachContractLevel;
    private String breachContractHandle;

    public int getEntrustOrAgent() {
        return entrustOrAgent;
    }

    public void setEntrustOrAgent(int entrustOrAgent) {
        this.entrustOrAgent = entrustOrAgent;
    }

    public String getBreachContractType() {
        return breachContractType;
    }

    public void setBreachContractType(String breachContractType) {
        this.breachContractType = breachContractType;
    }

    public String getBreachContractSubType() {
        return breachContractSubType;
    }

    public void setBreachContractSubType(String breachContractSubType) {
        this.breachContractSubType = breachContractSubType;
    }

    public String getBreachContractBehavior() {
        return breachContractBehavior;
    }

    public void setBreachContractBehavior(String breachContractBehavior) {
        this.breachContractBehavior = breachContractBehavior;
    }

    public String getBreachWeight() {
        return breachWeight;
    }

    public void setBreachWeight(String breachWeight) {
        this.breachWeight = breachWeight;
    }

    public String getBreachContractLevel() {
        return breachContractLevel;
    }

    public void setBreachContractLevel(String breachContractLevel) {
        this.breachContractLevel = breachContractLevel;
    }

    public String getBreachContractHandle() {
        return breachContractHandle;
    }

    public void setBreachContractHandle(String breachContractHandle) {
        this.breachContractHandle = breachContractHandle;
    }
}
