/*
 * Stand-in for the host framework: a collection process service agreement (CI_COLL_PROC_SA), keyed
 * by COLL_PROC_ID, SA_ID; a host entity read and written through the stand-in's entity store.
 */
package com.norritec.ccb.domain.creditcollections.collectionProcess.entity;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;

public interface CollectionProcessServiceAgreement extends CompositeKeyedBusinessEntity<CollectionProcessServiceAgreement> {

	public static final EntityProperties properties = new EntityProperties();

	public CollectionProcessServiceAgreement_Id getId();

	public CollectionProcess fetchIdCollectionProcess();

	public ServiceAgreement fetchIdServiceAgreement();

	public CollectionProcessServiceAgreement_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<CollectionProcessServiceAgreement> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<CollectionProcessServiceAgreement> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<CollectionProcess> collectionProcess = new ManyToOnePropertyValue<CollectionProcess>(this, "collectionProcess", "CI_COLL_PROC_SA", CollectionProcess.class, "COLL_PROC_ID");

		public final ManyToOnePropertyValue<ServiceAgreement> serviceAgreement = new ManyToOnePropertyValue<ServiceAgreement>(this, "serviceAgreement", "CI_COLL_PROC_SA", ServiceAgreement.class, "SA_ID");

		public final VersionProperty version = new VersionProperty(this, "CI_COLL_PROC_SA");

		public final IdProperty<CollectionProcessServiceAgreement> id = new IdProperty<CollectionProcessServiceAgreement>(this, "CI_COLL_PROC_SA", "CI_COLL_PROC_SA_PK", "CI");
	}
}
