/*
 * Empty subclass where custom maintenance hooks for the staging entity belong.
 */
package com.norritec.cm.domain.newConnection.batch;

public class CmNcMobStgMaintenance extends CmNcMobStgMaintenance_Gen {
}
