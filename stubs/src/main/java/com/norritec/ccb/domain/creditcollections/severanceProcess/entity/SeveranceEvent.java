/*
 * Stand-in for the host framework: a severance event (CI_SEV_EVT), keyed by SEV_PROC_ID, EVT_SEQ;
 * a host entity read and written through the stand-in's entity store.
 */
package com.norritec.ccb.domain.creditcollections.severanceProcess.entity;

import java.math.BigInteger;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.BooleanProperty;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.DateProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.ccb.api.lookup.SeveranceEventStatusLookup;
import com.norritec.ccb.domain.admin.severanceEventType.entity.SeveranceEventType;
import com.norritec.ccb.domain.admin.severanceEventType.entity.SeveranceEventType_Id;

@SuppressWarnings("rawtypes")
public interface SeveranceEvent extends CompositeKeyedBusinessEntity<SeveranceEvent> {

	public static final EntityProperties properties = new EntityProperties();

	public SeveranceEvent_Id getId();

	public SeveranceProcess fetchIdSeveranceProcess();

	public BigInteger fetchIdEventSequence();

	public SeveranceEventStatusLookup getSeveranceEventStatus();

	public SeveranceEventType_Id getSeveranceEventTypeId();

	public default SeveranceEventType fetchSeveranceEventType() {
		SeveranceEventType_Id id = getSeveranceEventTypeId();
		return id == null || id.isNull() ? null : id.getEntity();
	}

	public Date getTriggerDate();

	public Bool getDependOnOtherEvents();

	public BigInteger getDaysAfterPreviousResponse();

	public Bool getTriggerBusinessProcess();

	public SeveranceEventFieldActivities getFieldActivities();

	public SeveranceEvent_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<SeveranceEvent> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<SeveranceEvent> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<SeveranceProcess> severanceProcess = new ManyToOnePropertyValue<SeveranceProcess>(this, "severanceProcess", "CI_SEV_EVT", SeveranceProcess.class, "SEV_PROC_ID");

		public final IntegerProperty eventSequence = new IntegerProperty(new SinglePropertyStaticMetadata(this, "eventSequence", "CI_SEV_EVT", "EVT_SEQ", true, 10, 0));

		public final LookupProperty<SeveranceEventStatusLookup> severanceEventStatus = new LookupProperty<SeveranceEventStatusLookup>(new SinglePropertyStaticMetadata(this, "severanceEventStatus", "CI_SEV_EVT", "SEV_EVT_STATUS_FLG", false, 4, 0));

		public final ManyToOnePropertyValue<SeveranceEventType> severanceEventTypeId = new ManyToOnePropertyValue<SeveranceEventType>(this, "severanceEventTypeId", "CI_SEV_EVT", SeveranceEventType.class, "SEV_EVT_TYPE_CD");

		public final DateProperty triggerDate = new DateProperty(new SinglePropertyStaticMetadata(this, "triggerDate", "CI_SEV_EVT", "TRIGGER_DT", false, 10, 0));

		public final BooleanProperty dependOnOtherEvents = new BooleanProperty(new SinglePropertyStaticMetadata(this, "dependOnOtherEvents", "CI_SEV_EVT", "DEP_ON_OTHER_SW", false, 1, 0));

		public final IntegerProperty daysAfterPreviousResponse = new IntegerProperty(new SinglePropertyStaticMetadata(this, "daysAfterPreviousResponse", "CI_SEV_EVT", "DAYS_AFTER_PREV", false, 10, 0));

		public final BooleanProperty triggerBusinessProcess = new BooleanProperty(new SinglePropertyStaticMetadata(this, "triggerBusinessProcess", "CI_SEV_EVT", "TRIGGER_BPA_SW", false, 1, 0));

		public final FieldActivities fieldActivities = new FieldActivities(this, "fieldActivities", "CI_SEV_EVT_FA");

		public final VersionProperty version = new VersionProperty(this, "CI_SEV_EVT");

		public final IdProperty<SeveranceEvent> id = new IdProperty<SeveranceEvent>(this, "CI_SEV_EVT", "CI_SEV_EVT_PK", "CI");

		public static class FieldActivities extends ChildCollectionProperty {

			FieldActivities(PropertyHolder holder, String propertyName, String tableName) {
				super(holder, propertyName, tableName);
			}

			@Override
			public PropertyHolder getAbstractChildProperties() {
				return SeveranceEventFieldActivity.properties;
			}
		}
	}
}
