/*
 * Stand-in for the host framework: a batch run (CI_BATCH_RUN), a host entity read and written
 * through the stand-in's entity store (each getter answers the property of the same name in the
 * metadata below).
 */
package com.norritec.base.domain.batch.batchRun;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.domain.batch.batchControl.BatchControl;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface BatchRun extends CompositeKeyedBusinessEntity<BatchRun> {

	public static final EntityProperties properties = new EntityProperties();

	public BatchRun_Id getId();

	public BatchRun_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<BatchRun> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<BatchRun> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<BatchControl> batchControl = new ManyToOnePropertyValue<BatchControl>(this, "batchControl", "CI_BATCH_RUN", BatchControl.class, "BATCH_CD");

		public final IntegerProperty batchNumber = new IntegerProperty(new SinglePropertyStaticMetadata(this, "batchNumber", "CI_BATCH_RUN", "BATCH_NBR", true, 15, 0));

		public final com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.RunStatusLookup> runStatus = new com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.RunStatusLookup>(new SinglePropertyStaticMetadata(this, "runStatus", "CI_BATCH_RUN", "RUN_STATUS", false, 30, 0));

		public final com.norritec.base.api.changehandling.DateProperty batchBusinessDate = new com.norritec.base.api.changehandling.DateProperty(new SinglePropertyStaticMetadata(this, "batchBusinessDate", "CI_BATCH_RUN", "BATCH_BUS_DT", false, 10, 0));

		public final IdProperty<BatchRun> id = new IdProperty<BatchRun>(this, "CI_BATCH_RUN", "CI_BATCH_RUN_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_BATCH_RUN");
	}
}
