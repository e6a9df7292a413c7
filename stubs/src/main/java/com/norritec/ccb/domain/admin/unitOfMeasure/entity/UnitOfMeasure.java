/*
 * Stand-in for the host framework: an unit of measure (CI_UOM), a host entity read and written
 * through the stand-in's entity store (each getter answers the property of the same name in the
 * metadata below).
 */
package com.norritec.ccb.domain.admin.unitOfMeasure.entity;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.BooleanProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface UnitOfMeasure extends SimpleKeyedBusinessEntity<UnitOfMeasure> {

	public static final EntityProperties properties = new EntityProperties();

	public UnitOfMeasure_Id getId();

	public Bool getMeasuresPeakQuantity();

	public UnitOfMeasure_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<UnitOfMeasure> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<UnitOfMeasure> referencingProperty) {
			super(referencingProperty);
		}

		public final BooleanProperty measuresPeakQuantity = new BooleanProperty(new SinglePropertyStaticMetadata(this, "measuresPeakQuantity", "CI_UOM", "MSR_PEAK_QTY_SW", false, 1, 0));

		public final IdProperty<UnitOfMeasure> id = new IdProperty<UnitOfMeasure>(this, "CI_UOM", "CI_UOM_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_UOM");
	}
}
