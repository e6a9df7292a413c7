/*
 * Stand-in for the host framework: a field activity step upload (CI_FA_STP_STGUP), keyed by FA_ID,
 * STEP_SEQ_NBR; a host entity read and written through the stand-in's entity store.
 */
package com.norritec.ccb.domain.fieldorder.fieldActivityUpload.entity;

import java.math.BigInteger;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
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

		public final FieldActivityUploadExceptions fieldActivityUploadExceptions = new FieldActivityUploadExceptions(this, "fieldActivityUploadExceptions", "CI_FA_STGUP_EXC");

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
	}
}
