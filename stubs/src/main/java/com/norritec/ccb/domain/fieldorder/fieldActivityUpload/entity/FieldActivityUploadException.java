/*
 * Stand-in for the host framework: a field activity upload exception (CI_FA_STGUP_EXC), keyed by
 * FA_ID, STEP_SEQ_NBR, SEQNO; a host entity read and written through the stand-in's entity store.
 */
package com.norritec.ccb.domain.fieldorder.fieldActivityUpload.entity;

import java.math.BigInteger;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface FieldActivityUploadException extends CompositeKeyedBusinessEntity<FieldActivityUploadException> {

	public static final EntityProperties properties = new EntityProperties();

	public FieldActivityUploadException_Id getId();

	public FieldActivityStepUpload fetchIdFieldActivityStepUpload();

	public BigInteger fetchIdSequence();

	public String getExpandedMessage();

	public FieldActivityUploadException_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<FieldActivityUploadException> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<FieldActivityUploadException> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<FieldActivityStepUpload> fieldActivityStepUpload = new ManyToOnePropertyValue<FieldActivityStepUpload>(this, "fieldActivityStepUpload", "CI_FA_STGUP_EXC", FieldActivityStepUpload.class, "FA_ID", "STEP_SEQ_NBR");

		public final IntegerProperty sequence = new IntegerProperty(new SinglePropertyStaticMetadata(this, "sequence", "CI_FA_STGUP_EXC", "SEQNO", true, 10, 0));

		public final StringProperty expandedMessage = new StringProperty(new SinglePropertyStaticMetadata(this, "expandedMessage", "CI_FA_STGUP_EXC", "EXP_MSG", false, 254, 0));

		public final VersionProperty version = new VersionProperty(this, "CI_FA_STGUP_EXC");

		public final IdProperty<FieldActivityUploadException> id = new IdProperty<FieldActivityUploadException>(this, "CI_FA_STGUP_EXC", "CI_FA_STGUP_EXC_PK", "CI");
	}
}
