/*
 * Stand-in for the host framework: a register reading of a field activity step upload
 * (CI_FA_STGUP_REG, the stand-in's table), keyed by FA_ID, STEP_SEQ_NBR, READ_SEQ; a host entity
 * read and written through the stand-in's entity store.
 */
package com.norritec.ccb.domain.fieldorder.fieldActivityUpload.entity;

import java.math.BigInteger;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.DecimalProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.ccb.api.lookup.ReadTypeLookup;

public interface FieldActivityUploadRegisterRead extends CompositeKeyedBusinessEntity<FieldActivityUploadRegisterRead> {

	public static final EntityProperties properties = new EntityProperties();

	public FieldActivityUploadRegisterRead_Id getId();

	public FieldActivityStepUpload fetchIdFieldActivityStepUpload();

	public BigInteger fetchIdSequence();

	public FieldActivityUploadRegisterRead_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<FieldActivityUploadRegisterRead> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<FieldActivityUploadRegisterRead> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<FieldActivityStepUpload> fieldActivityStepUpload = new ManyToOnePropertyValue<FieldActivityStepUpload>(this, "fieldActivityStepUpload", "CI_FA_STGUP_REG", FieldActivityStepUpload.class, "FA_ID", "STEP_SEQ_NBR");

		public final IntegerProperty sequence = new IntegerProperty(new SinglePropertyStaticMetadata(this, "sequence", "CI_FA_STGUP_REG", "READ_SEQ", true, 10, 0));

		public final StringProperty registerId = new StringProperty(new SinglePropertyStaticMetadata(this, "registerId", "CI_FA_STGUP_REG", "REG_ID", false, 10, 0));

		public final LookupProperty<ReadTypeLookup> readType = new LookupProperty<ReadTypeLookup>(new SinglePropertyStaticMetadata(this, "readType", "CI_FA_STGUP_REG", "READ_TYPE_FLG", false, 4, 0));

		public final DecimalProperty reading = new DecimalProperty(new SinglePropertyStaticMetadata(this, "reading", "CI_FA_STGUP_REG", "REG_READING", false, 18, 6));

		public final VersionProperty version = new VersionProperty(this, "CI_FA_STGUP_REG");

		public final IdProperty<FieldActivityUploadRegisterRead> id = new IdProperty<FieldActivityUploadRegisterRead>(this, "CI_FA_STGUP_REG", "CI_FA_STGUP_REG_PK", "CI");
	}
}
