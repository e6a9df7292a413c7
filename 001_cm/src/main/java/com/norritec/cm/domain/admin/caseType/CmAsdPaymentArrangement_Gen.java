package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
* Base type for CmAsdPaymentArrangement
* @ejb.bean name="CmAsdPaymentArrangement" local-jndi-name="CmAsdPaymentArrangementLocal" view-type="local" local-business-interface-jndi-name="CmAsdPaymentArrangement" local-home-jndi-name="CmAsdPaymentArrangementHome" remote-business-interface-jndi-name="CmAsdPaymentArrangement" remote-home-jndi-name="CmAsdPaymentArrangementHome" business-interface-jndi-name="CmAsdPaymentArrangement" type="Stateless" host-enabled="true"
*/
abstract public class CmAsdPaymentArrangement_Gen extends AbstractAlgorithmComponent implements CmAsdPaymentArrangement {

    /**
     * Empty, so no parameter types are checked. Being final, subclasses cannot add checks here.
     */
    protected final void validateParameterTypes() {
    }

}
