/*
 * Stand-in for the host framework: a batch control parameter (CI_BATCH_CTRL_P), a host entity read
 * and written through the stand-in's entity store (each getter answers the property of the same
 * name in the metadata below).
 */
package com.norritec.base.domain.batch.batchControl;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.BooleanProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.ccb.domain.common.HostRows;

public interface BatchControlParameter extends CompositeKeyedBusinessEntity<BatchControlParameter> {

	public static final EntityProperties properties = new EntityProperties();

	public BatchControlParameter_Id getId();

	public String getBatchParameterName();

	public String getBatchParameterValue();

	public CustomizationOwnerLookup getCustomizationOwner();

	public Bool getIsRequired();

	public long getVersion();

	public BatchControlParameter_DTO getDTO();

	/** The description in the language table CI_BATCH_CTRL_P_L. */
	public default String fetchLanguageDescription() {
		return HostRows.languageDescription("CI_BATCH_CTRL_P", getId());
	}

	/** The long description in the language table CI_BATCH_CTRL_P_L. */
	public default String fetchLanguageLongDescription() {
		return HostRows.languageText("CI_BATCH_CTRL_P", "DESCR_LONG", getId());
	}

	public static class EntityProperties extends PropertyHolder<BatchControlParameter> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<BatchControlParameter> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<BatchControl> batchControl = new ManyToOnePropertyValue<BatchControl>(this, "batchControl", "CI_BATCH_CTRL_P", BatchControl.class, "BATCH_CD");

		public final IntegerProperty sequence = new IntegerProperty(new SinglePropertyStaticMetadata(this, "sequence", "CI_BATCH_CTRL_P", "SEQ_NUM", true, 15, 0));

		public final StringProperty batchParameterName = new StringProperty(new SinglePropertyStaticMetadata(this, "batchParameterName", "CI_BATCH_CTRL_P", "BATCH_PARM_NAME", false, 4000, 0));

		public final StringProperty batchParameterValue = new StringProperty(new SinglePropertyStaticMetadata(this, "batchParameterValue", "CI_BATCH_CTRL_P", "BATCH_PARM_VAL", false, 4000, 0));

		public final LookupProperty<CustomizationOwnerLookup> customizationOwner = new LookupProperty<CustomizationOwnerLookup>(new SinglePropertyStaticMetadata(this, "customizationOwner", "CI_BATCH_CTRL_P", "OWNER_FLG", false, 30, 0));

		public final BooleanProperty isRequired = new BooleanProperty(new SinglePropertyStaticMetadata(this, "isRequired", "CI_BATCH_CTRL_P", "REQUIRED_SW", false, 1, 0));

		public final StringProperty languageDescription = new StringProperty(new SinglePropertyStaticMetadata(this, "languageDescription", "CI_BATCH_CTRL_P", "DESCR", false, 4000, 0));

		public final StringProperty languageLongDescription = new StringProperty(new SinglePropertyStaticMetadata(this, "languageLongDescription", "CI_BATCH_CTRL_P", "DESCR_LONG", false, 4000, 0));

		public final IdProperty<BatchControlParameter> id = new IdProperty<BatchControlParameter>(this, "CI_BATCH_CTRL_P", "CI_BATCH_CTRL_P_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_BATCH_CTRL_P");
	}
}
