/*
 * Stand-in for the host framework: the values of a service point meter history (CI_SP_MTR_HIST),
 * kept by property name.
 */
package com.norritec.ccb.domain.meterread.servicePointMeterHistory.entity;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.impl.AbstractDataTransferObject;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration_Id;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead_Id;

public class ServicePointMeterHistory_DTO extends AbstractDataTransferObject<ServicePointMeterHistory> {

	public ServicePointMeterHistory_Id getId() {
		return (ServicePointMeterHistory_Id) getAbstractId();
	}

	public ServicePoint_Id getServicePointId() {
		return (ServicePoint_Id) get("servicePoint");
	}

	public void setServicePointId(ServicePoint_Id value) {
		set("servicePoint", value);
	}

	public ServicePoint fetchServicePoint() {
		ServicePoint_Id id = getServicePointId();
		return id == null || id.isNull() ? null : id.getEntity();
	}

	public MeterConfiguration_Id getMeterConfigurationId() {
		return (MeterConfiguration_Id) get("meterConfiguration");
	}

	public void setMeterConfigurationId(MeterConfiguration_Id value) {
		set("meterConfiguration", value);
	}

	public MeterConfiguration fetchMeterConfiguration() {
		MeterConfiguration_Id id = getMeterConfigurationId();
		return id == null || id.isNull() ? null : id.getEntity();
	}

	public DateTime getRemovalDateTime() {
		return (DateTime) get("removalDateTime");
	}

	public void setRemovalDateTime(DateTime value) {
		set("removalDateTime", value);
	}

	public MeterRead_Id getRemovalMeterReadId() {
		return (MeterRead_Id) get("removalMeterReadId");
	}

	public void setRemovalMeterReadId(MeterRead_Id value) {
		set("removalMeterReadId", value);
	}

	public MeterRead fetchRemovalMeterRead() {
		MeterRead_Id id = getRemovalMeterReadId();
		return id == null || id.isNull() ? null : id.getEntity();
	}

	public BigDecimal getInstallationConstant() {
		return (BigDecimal) get("installationConstant");
	}

	public void setInstallationConstant(BigDecimal value) {
		set("installationConstant", value);
	}
}
