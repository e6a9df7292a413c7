/*
 * Stand-in for the host framework: a bill factor (CI_BF), a host entity read and written through
 * the stand-in's entity store (each getter answers the property of the same name in the metadata
 * below).
 */
package com.norritec.ccb.domain.admin.billFactor.entity;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.BooleanProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface BillFactor extends SimpleKeyedBusinessEntity<BillFactor> {

	public static final EntityProperties properties = new EntityProperties();

	public BillFactor_Id getId();

	public Bool getHasValueInContractTerm();

	public BillFactor_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<BillFactor> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<BillFactor> referencingProperty) {
			super(referencingProperty);
		}

		public final BooleanProperty hasValueInContractTerm = new BooleanProperty(new SinglePropertyStaticMetadata(this, "hasValueInContractTerm", "CI_BF", "CONTERM_VAL_SW", false, 1, 0));

		public final IdProperty<BillFactor> id = new IdProperty<BillFactor>(this, "CI_BF", "CI_BF_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_BF");
	}
}
