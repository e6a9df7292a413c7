/*
 * Stand-in for the host framework: a field activity step type (CI_FA_STEP_TYPE), a host entity
 * read and written through the stand-in's entity store (each getter answers the property of the
 * same name in the metadata below).
 */
package com.norritec.ccb.domain.admin.fieldActivityType.entity;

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
import com.norritec.ccb.api.lookup.FieldActivityStepTypeActionLookup;

public interface FieldActivityStepType extends CompositeKeyedBusinessEntity<FieldActivityStepType> {

	public static final EntityProperties properties = new EntityProperties();

	public FieldActivityStepType_Id getId();

	public FieldActivityStepTypeActionLookup getFaStepTypeAction();

	public BigInteger fetchIdStepSequence();

	public FieldActivityStepType_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<FieldActivityStepType> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<FieldActivityStepType> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<FieldActivityType> fieldActivityType = new ManyToOnePropertyValue<FieldActivityType>(this, "fieldActivityType", "CI_FA_STEP_TYPE", FieldActivityType.class, "FA_TYPE_CD");

		public final IntegerProperty stepSequence = new IntegerProperty(new SinglePropertyStaticMetadata(this, "stepSequence", "CI_FA_STEP_TYPE", "STEP_SEQ_NBR", true, 15, 0));

		public final LookupProperty<FieldActivityStepTypeActionLookup> faStepTypeAction = new LookupProperty<FieldActivityStepTypeActionLookup>(new SinglePropertyStaticMetadata(this, "faStepTypeAction", "CI_FA_STEP_TYPE", "FA_STEP_TY_ACT_FLG", false, 30, 0));

		public final IdProperty<FieldActivityStepType> id = new IdProperty<FieldActivityStepType>(this, "CI_FA_STEP_TYPE", "CI_FA_STEP_TYPE_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_FA_STEP_TYPE");
	}
}
