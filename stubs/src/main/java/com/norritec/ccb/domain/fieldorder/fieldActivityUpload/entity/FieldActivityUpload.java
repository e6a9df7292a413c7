/*
 * Stand-in for the host framework: a field activity upload (CI_FA_STAGE_UP), keyed by FA_ID; a
 * host entity read and written through the stand-in's entity store.
 */
package com.norritec.ccb.domain.fieldorder.fieldActivityUpload.entity;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.DateTimeProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.ccb.api.lookup.FieldActivityUploadStatusLookup;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity;

@SuppressWarnings("rawtypes")
public interface FieldActivityUpload extends CompositeKeyedBusinessEntity<FieldActivityUpload> {

	public static final EntityProperties properties = new EntityProperties();

	public FieldActivityUpload_Id getId();

	public FieldActivity fetchIdFieldActivity();

	public DateTime getWorkDateTime();

	public FieldActivityUploadStatusLookup getFieldActivityUploadStatus();

	public FieldActivityUploadFieldActivityStepUploads getFieldActivityStepUploads();

	public FieldActivityUploadCharacteristics getCharacteristics();

	public FieldActivityUpload_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<FieldActivityUpload> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<FieldActivityUpload> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<FieldActivity> fieldActivity = new ManyToOnePropertyValue<FieldActivity>(this, "fieldActivity", "CI_FA_STAGE_UP", FieldActivity.class, "FA_ID");

		public final DateTimeProperty workDateTime = new DateTimeProperty(new SinglePropertyStaticMetadata(this, "workDateTime", "CI_FA_STAGE_UP", "WORK_DTTM", false, 26, 0));

		public final LookupProperty<FieldActivityUploadStatusLookup> fieldActivityUploadStatus = new LookupProperty<FieldActivityUploadStatusLookup>(new SinglePropertyStaticMetadata(this, "fieldActivityUploadStatus", "CI_FA_STAGE_UP", "FA_UP_STATUS_FLG", false, 4, 0));

		public final FieldActivityStepUploads fieldActivityStepUploads = new FieldActivityStepUploads(this, "fieldActivityStepUploads", "CI_FA_STP_STGUP");

		public final Characteristics characteristics = new Characteristics(this, "characteristics", "CI_FA_STGUP_CHAR");

		public final VersionProperty version = new VersionProperty(this, "CI_FA_STAGE_UP");

		public final IdProperty<FieldActivityUpload> id = new IdProperty<FieldActivityUpload>(this, "CI_FA_STAGE_UP", "CI_FA_STAGE_UP_PK", "CI");

		public static class FieldActivityStepUploads extends ChildCollectionProperty {

			FieldActivityStepUploads(PropertyHolder holder, String propertyName, String tableName) {
				super(holder, propertyName, tableName);
			}

			@Override
			public PropertyHolder getAbstractChildProperties() {
				return FieldActivityStepUpload.properties;
			}
		}

		public static class Characteristics extends ChildCollectionProperty {

			Characteristics(PropertyHolder holder, String propertyName, String tableName) {
				super(holder, propertyName, tableName);
			}

			@Override
			public PropertyHolder getAbstractChildProperties() {
				return FieldActivityUploadCharacteristic.properties;
			}
		}
	}
}
