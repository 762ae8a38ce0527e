/*
 * Wraps one identity submission: a userType code plus six slots for car owner, chain store,
 * provider, staff, store and technician details. Each slot is set by its own setter and otherwise
 * stays null. Nothing here ties userType to the slot that is filled, so callers must keep the two
 * consistent.
 */
package com.prividor.carcheck.bean;

public class CommonSubmitIdentityBean {
    private SubmitCarOwnerBean carOwnerDTO;
    private SubmitHeadOfficeBean chainStoreDTO;
    private SubmitServiceBean providerDTO;
    private SubmitStaffBean staffDTO;
    private SubmitStoreBean storeDTO;
    private SubmitTechnicianBean technicianDTO;
    private int userType;

    public void setCarOwnerDTO (final SubmitCarOwnerBean carOwnerDTO) {
        this.carOwnerDTO = carOwnerDTO;
    }

    public void setChainStoreDTO (final SubmitHeadOfficeBean chainStoreDTO) {
        this.chainStoreDTO = chainStoreDTO;
    }

    public void setProviderDTO (final SubmitServiceBean providerDTO) {
        this.providerDTO = providerDTO;
    }

    public void setStaffDTO (final SubmitStaffBean staffDTO) {
        this.staffDTO = staffDTO;
    }

    public void setStoreDTO (final SubmitStoreBean storeDTO) {
        this.storeDTO = storeDTO;
    }

    public void setTechnicianDTO (final SubmitTechnicianBean technicianDTO) {
        this.technicianDTO = technicianDTO;
    }

    public void setUserType (final int userType) {
        this.userType = userType;
    }
}
