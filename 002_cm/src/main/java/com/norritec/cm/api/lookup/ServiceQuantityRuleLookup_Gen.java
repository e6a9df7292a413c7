/*
 * Adds the six extra rule checks on top of the base rule implementation, so one object answers
 * both kinds.
 */
package com.norritec.cm.api.lookup;

import com.norritec.ccb.api.lookup.ServiceQuantityRuleLookup_Impl;

public class ServiceQuantityRuleLookup_Gen extends ServiceQuantityRuleLookup_Impl implements ServiceQuantityRuleLookup {

	/**
	 * Narrows the return type to this layer's interface while returning the same object.
	 */
	@Override
	@Deprecated
	protected ServiceQuantityRuleLookup getLookup() {
		return this;
	}

	/**
	 * Qualified with the interface name so it reads this layer's constants, not the base
	 * interface's field of the same name.
	 */
	public boolean isBsdsSinglePointConnection(){
		return this.equals(ServiceQuantityRuleLookup.constants.BSDS_SINGLE_POINT_CONNECTION);
	}

	public boolean isAcdRecoverable(){
		return this.equals(ServiceQuantityRuleLookup.constants.ACD_RECOVERABLE);
	}

	public boolean isTouBilling(){
		return this.equals(ServiceQuantityRuleLookup.constants.TOU_BILLING);
	}

	public boolean isRebateOnUOM(){
		return this.equals(ServiceQuantityRuleLookup.constants.REBATE_ON_U_O_M);
	}

	public boolean isNetMeterSqr(){
		return this.equals(ServiceQuantityRuleLookup.constants.NET_METER_SQR);
	}

	public boolean isSupplyVoltage(){
		return this.equals(ServiceQuantityRuleLookup.constants.SUPPLY_VOLTAGE);
	}
}
