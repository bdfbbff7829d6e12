// Stand-in for the game SDK com.xingma.sdk (sign-in and billing), which no registry serves here.
package com.xingma.sdk.bean;

public class PayInfo {
    private int amount;
    private String productId;
    private String productName;
    private int count;
    private String productDesc;
    private String extraInfo;
    private RoleInfo roleInfo;

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void setRoleInfo(RoleInfo roleInfo) {
        this.roleInfo = roleInfo;
    }

    @Override
    public String toString() {
        return "PayInfo{amount=" + amount + ", productId=" + productId + ", productName=" + productName
                + ", count=" + count + ", productDesc=" + productDesc + ", extraInfo=" + extraInfo
                + ", roleInfo=" + roleInfo + "}";
    }
}
