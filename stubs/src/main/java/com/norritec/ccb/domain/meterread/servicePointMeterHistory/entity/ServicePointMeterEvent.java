/*
 * Stand-in for the host framework: a service point meter event (CI_SP_MTR_EVT), keyed by
 * SP_MTR_HIST_ID, SEQNO; a host entity read and written through the stand-in's entity store.
 */
package com.norritec.ccb.domain.meterread.servicePointMeterHistory.entity;

import java.math.BigInteger;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.ccb.api.lookup.ServicePointMeterEventTypeLookup;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead_Id;

public interface ServicePointMeterEvent extends CompositeKeyedBusinessEntity<ServicePointMeterEvent> {

	public static final EntityProperties properties = new EntityProperties();

	public ServicePointMeterEvent_Id getId();

	public ServicePointMeterHistory fetchIdServicePointMeterHistory();

	public BigInteger fetchIdSequence();

	public MeterRead getMeterRead();

	public MeterRead_Id getMeterReadId();

	public ServicePointMeterEventTypeLookup getSpMeterEventType();

	public ServicePointMeterEvent_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<ServicePointMeterEvent> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<ServicePointMeterEvent> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<ServicePointMeterHistory> spMeterHistory = new ManyToOnePropertyValue<ServicePointMeterHistory>(this, "spMeterHistory", "CI_SP_MTR_EVT", ServicePointMeterHistory.class, "SP_MTR_HIST_ID");

		public final IntegerProperty sequence = new IntegerProperty(new SinglePropertyStaticMetadata(this, "sequence", "CI_SP_MTR_EVT", "SEQNO", true, 10, 0));

		public final ManyToOnePropertyValue<MeterRead> meterRead = new ManyToOnePropertyValue<MeterRead>(this, "meterRead", "CI_SP_MTR_EVT", MeterRead.class, "MR_ID");

		public final LookupProperty<ServicePointMeterEventTypeLookup> spMeterEventType = new LookupProperty<ServicePointMeterEventTypeLookup>(new SinglePropertyStaticMetadata(this, "spMeterEventType", "CI_SP_MTR_EVT", "SP_MTR_EVT_FLG", false, 4, 0));

		public final VersionProperty version = new VersionProperty(this, "CI_SP_MTR_EVT");

		public final IdProperty<ServicePointMeterEvent> id = new IdProperty<ServicePointMeterEvent>(this, "CI_SP_MTR_EVT", "CI_SP_MTR_EVT_PK", "CI");
	}
}
