/*
 * Copies a certificate server's exit and entry city ids onto a node info; both become null when no
 * server is present.
 */
package app.data.repository

import com.zalmenex.client.data.model.domain.NodeInfo
import com.zalmenex.client.data.model.dto.CertificateDto

class NodeInfoUpdater(private val certificate: CertificateDto) : (NodeInfo) -> Unit {
    override fun invoke(nodeInfo: NodeInfo) {
        nodeInfo.exitCityId = certificate.server?.cityId
        nodeInfo.entryCityId = certificate.server?.entryCityId
    }
}
