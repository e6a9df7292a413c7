/*
 * Stand-in for the host framework: a field activity step upload (CI_FA_STP_STGUP), keyed by FA_ID,
 * STEP_SEQ_NBR; a host entity read and written through the stand-in's entity store.
 */
package com.norritec.ccb.domain.fieldorder.fieldActivityUpload.entity;

import java.math.BigInteger;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.BooleanProperty;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.DateTimeProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.ccb.api.lookup.FieldActivityStepTypeActionLookup;
import com.norritec.ccb.api.lookup.FieldActivityStepUploadStatusLookup;
import com.norritec.ccb.api.lookup.OnOffStatusLookup;

@SuppressWarnings("rawtypes")
public interface FieldActivityStepUpload extends CompositeKeyedBusinessEntity<FieldActivityStepUpload> {

	public static final EntityProperties properties = new EntityProperties();

	public FieldActivityStepUpload_Id getId();

	public FieldActivityUpload fetchIdFieldActivityUpload();

	public BigInteger fetchIdStepSequence();

	public DateTime getReadDateTime();

	public String getBadgeNumber();

	public FieldActivityStepTypeActionLookup getFaStepTypeAction();

	public FieldActivityStepUploadFieldActivityUploadExceptions getFieldActivityUploadExceptions();

	public FieldActivityStepUpload_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<FieldActivityStepUpload> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<FieldActivityStepUpload> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<FieldActivityUpload> fieldActivityUpload = new ManyToOnePropertyValue<FieldActivityUpload>(this, "fieldActivityUpload", "CI_FA_STP_STGUP", FieldActivityUpload.class, "FA_ID");

		public final IntegerProperty stepSequence = new IntegerProperty(new SinglePropertyStaticMetadata(this, "stepSequence", "CI_FA_STP_STGUP", "STEP_SEQ_NBR", true, 10, 0));

		public final DateTimeProperty readDateTime = new DateTimeProperty(new SinglePropertyStaticMetadata(this, "readDateTime", "CI_FA_STP_STGUP", "READ_DTTM", false, 26, 0));

		public final StringProperty badgeNumber = new StringProperty(new SinglePropertyStaticMetadata(this, "badgeNumber", "CI_FA_STP_STGUP", "BADGE_NBR", false, 254, 0));

		public final LookupProperty<FieldActivityStepTypeActionLookup> faStepTypeAction = new LookupProperty<FieldActivityStepTypeActionLookup>(new SinglePropertyStaticMetadata(this, "faStepTypeAction", "CI_FA_STP_STGUP", "FA_STEP_TY_ACT_FLG", false, 4, 0));

		public final LookupProperty<FieldActivityStepUploadStatusLookup> stepUploadStatus = new LookupProperty<FieldActivityStepUploadStatusLookup>(new SinglePropertyStaticMetadata(this, "stepUploadStatus", "CI_FA_STP_STGUP", "FA_STP_UP_STAT_FLG", false, 4, 0));

		public final DateTimeProperty eventDateTime = new DateTimeProperty(new SinglePropertyStaticMetadata(this, "eventDateTime", "CI_FA_STP_STGUP", "EVENT_DTTM", false, 26, 0));

		public final LookupProperty<OnOffStatusLookup> onOffStatus = new LookupProperty<OnOffStatusLookup>(new SinglePropertyStaticMetadata(this, "onOffStatus", "CI_FA_STP_STGUP", "ON_OFF_FLG", false, 4, 0));

		public final StringProperty stockLocation = new StringProperty(new SinglePropertyStaticMetadata(this, "stockLocation", "CI_FA_STP_STGUP", "STK_LOC_CD", false, 30, 0));

		public final BooleanProperty addMeterRead = new BooleanProperty(new SinglePropertyStaticMetadata(this, "addMeterRead", "CI_FA_STP_STGUP", "ADD_MR_SW", false, 1, 0));

		public final BooleanProperty useOnBill = new BooleanProperty(new SinglePropertyStaticMetadata(this, "useOnBill", "CI_FA_STP_STGUP", "USE_ON_BILL_SW", false, 1, 0));

		public final StringProperty meterReadSource = new StringProperty(new SinglePropertyStaticMetadata(this, "meterReadSource", "CI_FA_STP_STGUP", "MR_SOURCE_CD", false, 30, 0));

		public final StringProperty meterConfiguration = new StringProperty(new SinglePropertyStaticMetadata(this, "meterConfiguration", "CI_FA_STP_STGUP", "STP_MTR_CONFIG_ID", false, 10, 0));

		public final FieldActivityUploadExceptions fieldActivityUploadExceptions = new FieldActivityUploadExceptions(this, "fieldActivityUploadExceptions", "CI_FA_STGUP_EXC");

		/** The register readings, named as the host's page names their list (REG_READ). */
		public final RegisterReads regRead = new RegisterReads(this, "regRead", "CI_FA_STGUP_REG");

		public final VersionProperty version = new VersionProperty(this, "CI_FA_STP_STGUP");

		public final IdProperty<FieldActivityStepUpload> id = new IdProperty<FieldActivityStepUpload>(this, "CI_FA_STP_STGUP", "CI_FA_STP_STGUP_PK", "CI");

		public static class FieldActivityUploadExceptions extends ChildCollectionProperty {

			FieldActivityUploadExceptions(PropertyHolder holder, String propertyName, String tableName) {
				super(holder, propertyName, tableName);
			}

			@Override
			public PropertyHolder getAbstractChildProperties() {
				return FieldActivityUploadException.properties;
			}
		}

		public static class RegisterReads extends ChildCollectionProperty {

			RegisterReads(PropertyHolder holder, String propertyName, String tableName) {
				super(holder, propertyName, tableName);
			}

			@Override
			public PropertyHolder getAbstractChildProperties() {
				return FieldActivityUploadRegisterRead.properties;
			}
		}
	}
}
