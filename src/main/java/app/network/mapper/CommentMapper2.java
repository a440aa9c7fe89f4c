/*
 * Turns a send-comment response DTO into a SendComment model, and copes with a missing DTO or
 * missing fields. map is the untyped Mapper entry point and casts its argument to the DTO type.
 * mapSendComment uses an empty message when none is given and takes the result from mapStatus.
 */
package app.network.mapper;

import app.model.SendComment;

import com.talbevio.network.features.details.dtos.SendCommentDto;

import javax.inject.Inject;

import kotlin.NoWhenBranchMatchedException;

import transform2.Mapper;

public final class CommentMapper2 implements Mapper {
   @Inject
   public CommentMapper2() {
   }

   private final SendComment.SendCommentResult mapStatus(SendCommentDto.SendCommentDataDto.CommentType type) {
      SendComment.SendCommentResult result;
      // A null type counts as FAILED, the same as UNKNOWN, so only SUCCESSFUL reports success.
      if (type == null) {
         result = SendComment.SendCommentResult.FAILED;
      } else {
         switch (type) {
            case SUCCESSFUL:
               result = SendComment.SendCommentResult.SUCCESSFUL;
               break;
            case UNKNOWN:
               result = SendComment.SendCommentResult.FAILED;
               break;
            default:
               throw new NoWhenBranchMatchedException();
         }
      }

      return result;
   }

   @Override
   public Object map(Object dto) {
      // Any non-null argument that isn't that DTO type fails the cast with ClassCastException;
      // null passes through.
      return this.mapSendComment((SendCommentDto.SendCommentDataDto)dto);
   }

   public SendComment mapSendComment(SendCommentDto.SendCommentDataDto dto) {
      String rawMessage;
      // A null DTO yields an empty message with FAILED status.
      if (dto != null) {
         rawMessage = dto.getMessage();
      } else {
         rawMessage = null;
      }

      String message;
      if (rawMessage == null) {
         message = "";
      } else {
         message = rawMessage;
      }

      SendCommentDto.SendCommentDataDto.CommentType type;
      if (dto != null) {
         type = dto.getType();
      } else {
         type = null;
      }

      return new SendComment(message, this.mapStatus(type));
   }
}
