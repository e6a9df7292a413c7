/*
 * Stand-in for the host framework: a tender type (CI_TENDER_TYPE), a host entity read and written
 * through the stand-in's entity store (each getter answers the property of the same name in the
 * metadata below).
 */
package com.norritec.ccb.domain.admin.tenderType.entity;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.BooleanProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface TenderType extends SimpleKeyedBusinessEntity<TenderType> {

	public static final EntityProperties properties = new EntityProperties();

	public TenderType_Id getId();

	public Bool getIsCashBackAllowed();

	public Bool getIsLikeCash();

	public TenderType_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<TenderType> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<TenderType> referencingProperty) {
			super(referencingProperty);
		}

		public final BooleanProperty isCashBackAllowed = new BooleanProperty(new SinglePropertyStaticMetadata(this, "isCashBackAllowed", "CI_TENDER_TYPE", "CASH_BACK_SW", false, 1, 0));

		public final BooleanProperty isLikeCash = new BooleanProperty(new SinglePropertyStaticMetadata(this, "isLikeCash", "CI_TENDER_TYPE", "LIKE_CASH_SW", false, 1, 0));

		public final IdProperty<TenderType> id = new IdProperty<TenderType>(this, "CI_TENDER_TYPE", "CI_TENDER_TYPE_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_TENDER_TYPE");
	}
}
