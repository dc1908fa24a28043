package lib.app.membership.ui.committee.certificates;

import com.calvera.membership.data.model.entity.CommitteeCertificate;

/**
 * One row of the certificates list: its name and the page (a router url) that shows it.
 */
public class CertificateItem {

    public final String id;
    public final String name;
    public final String url;

    public CertificateItem(CommitteeCertificate certificate) {
        this.id = certificate.getId();
        this.name = certificate.getName();
        this.url = certificate.getUrl();
    }

    /** What a tap on a row does. */
    public interface ItemHandler {
        void openCertificate(CertificateItem item);
    }
}
