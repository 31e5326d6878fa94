/*
 * Summarizes a scan: its state, a risk count, how many items were scanned and the deduplicated
 * findings.
 */
package com.quatatec.antiy.bean

class ScanResult {
    var state //扫描状态 -1==失败,0==未开始，1==完成，2==扫描中
            = 0

    // -1出错，0===无风险，1==3风险级别
    var count = 0

    // 扫描的个数
    var scanCount = 0
    var infoList: Set<ScanAppInfo>? = null

    constructor() {}
    constructor(state: Int) {
        this.state = state
    }
}
