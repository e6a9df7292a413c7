/*
 * Stand-in for the host framework: a field activity (CI_FA), keyed by FA_ID; a host entity read
 * and written through the stand-in's entity store.
 */
package com.norritec.ccb.domain.fieldorder.fieldActivity.entity;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.BooleanProperty;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.DateTimeProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.ccb.api.lookup.FieldActivityCreatedByLookup;
import com.norritec.ccb.api.lookup.FieldActivityStatusLookup;
import com.norritec.ccb.domain.admin.dispatchGroup.entity.DispatchGroup;
import com.norritec.ccb.domain.admin.dispatchGroup.entity.DispatchGroup_Id;
import com.norritec.ccb.domain.admin.fieldActivityCancelReason.entity.FieldActivityCancelReason;
import com.norritec.ccb.domain.admin.fieldActivityCancelReason.entity.FieldActivityCancelReason_DTO;
import com.norritec.ccb.domain.admin.fieldActivityCancelReason.entity.FieldActivityCancelReason_Id;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.fieldorder.data.FieldActivityCancelProcessorData;
import com.norritec.ccb.domain.meterread.deviceTestSelection.entity.DeviceTestSelection;
import com.norritec.ccb.domain.meterread.deviceTestSelection.entity.DeviceTestSelection_Id;

@SuppressWarnings("rawtypes")
public interface FieldActivity extends SimpleKeyedBusinessEntity<FieldActivity> {

	public static final EntityProperties properties = new EntityProperties();

	public FieldActivity_Id getId();

	public FieldActivityType getFieldActivityType();

	public FieldActivityType_Id getFieldActivityTypeId();

	public ServicePoint getServicePoint();

	public ServicePoint_Id getServicePointId();

	public FieldActivityStatusLookup getFieldActivityStatus();

	public String getLongDescription();

	public DateTime getCreationDateTime();

	public String getExternalId();

	public DateTime getScheduleDateTimeStart();

	public String getInstructions();

	public Bool getIsEligibleForDispatch();

	public DispatchGroup_Id getDispatchGroupId();

	public default DispatchGroup fetchDispatchGroup() {
		DispatchGroup_Id id = getDispatchGroupId();
		return id == null || id.isNull() ? null : id.getEntity();
	}

	public String getIntermediateStatus();

	public FieldActivityCancelReason getCancelReason();

	public FieldActivityCancelReason_Id getCancelReasonId();

	public DeviceTestSelection_Id getTestSelectionId();

	public default DeviceTestSelection fetchTestSelection() {
		DeviceTestSelection_Id id = getTestSelectionId();
		return id == null || id.isNull() ? null : id.getEntity();
	}

	public FieldActivityCreatedByLookup getCreatedBy();

	public FieldActivityCharacteristics getCharacteristics();

	public FieldActivitySteps getSteps();

	public FieldActivityRemarks getRemarks();

	/** Cancels the field activity: status canceled, with the reason of the data. */
	public default void cancel(FieldActivityCancelProcessorData data) {
		FieldActivity_DTO dto = getDTO();
		dto.setFieldActivityStatus(FieldActivityStatusLookup.constants.CANCELED);
		if (data != null && data.getCancelReason() != null) {
			dto.setCancelReasonId(data.getCancelReason().getId());
		}
		setDTO(dto);
	}

	/** Completes the field activity: status completed. */
	public default void complete() {
		FieldActivity_DTO dto = getDTO();
		dto.setFieldActivityStatus(FieldActivityStatusLookup.constants.COMPLETED);
		setDTO(dto);
	}

	public FieldActivity_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<FieldActivity> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<FieldActivity> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<FieldActivityType> fieldActivityType = new ManyToOnePropertyValue<FieldActivityType>(this, "fieldActivityType", "CI_FA", FieldActivityType.class, "FA_TYPE_CD");

		public final ManyToOnePropertyValue<ServicePoint> servicePoint = new ManyToOnePropertyValue<ServicePoint>(this, "servicePoint", "CI_FA", ServicePoint.class, "SP_ID");

		public final LookupProperty<FieldActivityStatusLookup> fieldActivityStatus = new LookupProperty<FieldActivityStatusLookup>(new SinglePropertyStaticMetadata(this, "fieldActivityStatus", "CI_FA", "FA_STATUS_FLG", false, 4, 0));

		public final StringProperty longDescription = new StringProperty(new SinglePropertyStaticMetadata(this, "longDescription", "CI_FA", "DESCRLONG", false, 254, 0));

		public final DateTimeProperty creationDateTime = new DateTimeProperty(new SinglePropertyStaticMetadata(this, "creationDateTime", "CI_FA", "CRE_DTTM", false, 26, 0));

		public final StringProperty externalId = new StringProperty(new SinglePropertyStaticMetadata(this, "externalId", "CI_FA", "EXT_FA_ID", false, 254, 0));

		public final DateTimeProperty scheduleDateTimeStart = new DateTimeProperty(new SinglePropertyStaticMetadata(this, "scheduleDateTimeStart", "CI_FA", "SCHED_DTTM", false, 26, 0));

		public final StringProperty instructions = new StringProperty(new SinglePropertyStaticMetadata(this, "instructions", "CI_FA", "INSTRUCTIONS", false, 254, 0));

		public final BooleanProperty isEligibleForDispatch = new BooleanProperty(new SinglePropertyStaticMetadata(this, "isEligibleForDispatch", "CI_FA", "ELIG_DISP_SW", false, 1, 0));

		public final ManyToOnePropertyValue<DispatchGroup> dispatchGroupId = new ManyToOnePropertyValue<DispatchGroup>(this, "dispatchGroupId", "CI_FA", DispatchGroup.class, "DISP_GRP_CD");

		public final StringProperty intermediateStatus = new StringProperty(new SinglePropertyStaticMetadata(this, "intermediateStatus", "CI_FA", "INTERMEDIATE_STATUS", false, 254, 0));

		public final ManyToOnePropertyValue<FieldActivityCancelReason> cancelReason = new ManyToOnePropertyValue<FieldActivityCancelReason>(this, "cancelReason", "CI_FA", FieldActivityCancelReason.class, "CAN_RSN_CD");

		public final ManyToOnePropertyValue<DeviceTestSelection> testSelectionId = new ManyToOnePropertyValue<DeviceTestSelection>(this, "testSelectionId", "CI_FA", DeviceTestSelection.class, "DV_TEST_SEL_ID");

		public final LookupProperty<FieldActivityCreatedByLookup> createdBy = new LookupProperty<FieldActivityCreatedByLookup>(new SinglePropertyStaticMetadata(this, "createdBy", "CI_FA", "CRE_BY_FLG", false, 4, 0));

		public final Characteristics characteristics = new Characteristics(this, "characteristics", "CI_FA_CHAR");

		public final Steps steps = new Steps(this, "steps", "CI_FA_STEP");

		public final Remarks remarks = new Remarks(this, "remarks", "CI_FA_FA_REM");

		public final VersionProperty version = new VersionProperty(this, "CI_FA");

		public final IdProperty<FieldActivity> id = new IdProperty<FieldActivity>(this, "CI_FA", "CI_FA_PK", "CI");

		public static class Characteristics extends ChildCollectionProperty {

			Characteristics(PropertyHolder holder, String propertyName, String tableName) {
				super(holder, propertyName, tableName);
			}

			@Override
			public PropertyHolder getAbstractChildProperties() {
				return FieldActivityCharacteristic.properties;
			}
		}

		public static class Steps extends ChildCollectionProperty {

			Steps(PropertyHolder holder, String propertyName, String tableName) {
				super(holder, propertyName, tableName);
			}

			@Override
			public PropertyHolder getAbstractChildProperties() {
				return FieldActivityStep.properties;
			}
		}

		public static class Remarks extends ChildCollectionProperty {

			Remarks(PropertyHolder holder, String propertyName, String tableName) {
				super(holder, propertyName, tableName);
			}

			@Override
			public PropertyHolder getAbstractChildProperties() {
				return FieldActivityRemark.properties;
			}
		}
	}
}
