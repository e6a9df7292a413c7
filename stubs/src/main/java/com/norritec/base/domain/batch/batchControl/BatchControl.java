/*
 * Stand-in for the host framework: a batch control (CI_BATCH_CTRL), a host entity read and written
 * through the stand-in's entity store (each getter answers the property of the same name in the
 * metadata below).
 */
package com.norritec.base.domain.batch.batchControl;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.BooleanProperty;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

@SuppressWarnings("rawtypes")
public interface BatchControl extends SimpleKeyedBusinessEntity<BatchControl> {

	public static final EntityProperties properties = new EntityProperties();

	public BatchControl_Id getId();

	public BatchControlParameters getParameters();

	public BatchControl_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<BatchControl> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<BatchControl> referencingProperty) {
			super(referencingProperty);
		}

		public final StringProperty programName = new StringProperty(new SinglePropertyStaticMetadata(this, "programName", "CI_BATCH_CTRL", "PROGRAM_NAME", false, 4000, 0));

		public final StringProperty programType = new StringProperty(new SinglePropertyStaticMetadata(this, "programType", "CI_BATCH_CTRL", "PGM_TYPE_FLG", false, 30, 0));

		public final BooleanProperty shouldAccumulateAllInstances = new BooleanProperty(new SinglePropertyStaticMetadata(this, "shouldAccumulateAllInstances", "CI_BATCH_CTRL", "ACCUM_ALL_INST_SW", false, 1, 0));

		public final LookupProperty<CustomizationOwnerLookup> customizationOwner = new LookupProperty<CustomizationOwnerLookup>(new SinglePropertyStaticMetadata(this, "customizationOwner", "CI_BATCH_CTRL", "OWNER_FLG", false, 30, 0));

		public final IntegerProperty nextBatchNumber = new IntegerProperty(new SinglePropertyStaticMetadata(this, "nextBatchNumber", "CI_BATCH_CTRL", "NEXT_BATCH_NBR", false, 15, 0));

		public final StringProperty languageDescription = new StringProperty(new SinglePropertyStaticMetadata(this, "languageDescription", "CI_BATCH_CTRL", "DESCR", false, 4000, 0));

		public final StringProperty languageLongDescription = new StringProperty(new SinglePropertyStaticMetadata(this, "languageLongDescription", "CI_BATCH_CTRL", "DESCR_LONG", false, 4000, 0));

		public final Parameters parameters = new Parameters(this, "parameters", "CI_BATCH_CTRL_P");

		public final IdProperty<BatchControl> id = new IdProperty<BatchControl>(this, "CI_BATCH_CTRL", "CI_BATCH_CTRL_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_BATCH_CTRL");

		public static class Parameters extends ChildCollectionProperty {

			Parameters(PropertyHolder holder, String propertyName, String tableName) {
				super(holder, propertyName, tableName);
			}

			@Override
			public PropertyHolder getAbstractChildProperties() {
				return BatchControlParameter.properties;
			}
		}
	}
}
