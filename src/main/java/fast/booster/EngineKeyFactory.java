package fast.booster;

class EngineKeyFactory {
  /**
   * Arguments are forwarded in order, so this parameter order must match the EngineKey constructor
   * exactly.
   */
  public EngineKey create(String str, CacheKey str2, int i, int i2, ResourceDecoder loadProvider, ResourceDecoder loadProvider2, ResourceTransformation transformation, ResourceCallback transcoder, ResourceEncoder resourceEncoder, SourceEncoder encoders) {
    return new EngineKey(str, str2, i, i2, loadProvider, loadProvider2, transformation, transcoder, resourceEncoder, encoders);
  }
}
