// Stand-in for the game SDK com.xingma.sdk (sign-in and billing), which no registry serves here.
package com.xingma.sdk.bean;

public class RoleInfo {
    private String roleId;
    private String roleName;
    private int roleLevel;
    private String zoneId;
    private String zoneName;
    private int balance;
    private int vip;
    private String partyName;
    private long createTime;
    private long levelTime;

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setRoleLevel(int roleLevel) {
        this.roleLevel = roleLevel;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public void setPartyName(String partyName) {
        this.partyName = partyName;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setLevelTime(long levelTime) {
        this.levelTime = levelTime;
    }

    @Override
    public String toString() {
        return "RoleInfo{roleId=" + roleId + ", roleName=" + roleName + ", roleLevel=" + roleLevel
                + ", zoneId=" + zoneId + ", zoneName=" + zoneName + ", balance=" + balance + ", vip=" + vip
                + ", partyName=" + partyName + ", createTime=" + createTime + ", levelTime=" + levelTime + "}";
    }
}
