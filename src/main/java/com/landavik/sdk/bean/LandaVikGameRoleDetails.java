/*
 * Holds one game character's id, name, level and zone as text, fixed at construction with no
 * setters; creatGameRole takes it to report the role.
 */
package com.landavik.sdk.bean;

/**
 * 游戏角色信息
 */
public class LandaVikGameRoleDetails {
    private String roleid;
    private String roleName;
    /**
     * Kept as a String, so a level such as "10" is passed on as written, without parsing.
     */
    private String roleLevel;
    private String zoneId;
    private String zoneName;

    public LandaVikGameRoleDetails(String roleid, String roleName, String roleLevel, String zoneId, String zoneName) {
        this.roleid = roleid;
        this.roleName = roleName;
        this.roleLevel = roleLevel;
        this.zoneId = zoneId;
        this.zoneName = zoneName;
    }

    public String getRoleid() {
        return roleid;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public String getZoneId() {
        return zoneId;
    }

    public String getZoneName() {
        return zoneName;
    }
}
